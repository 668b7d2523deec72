/*
 * Holds the mutable flags that DramaDnuFacade reads and writes around inserting a drama card into
 * the feed, and decides when its DramaDnuFeedLoader should fetch that card. tryRequestFeedCard
 * allows a fetch only when several conditions hold: no request is in flight, no response is
 * cached, the insertion switch is on, the device id is valid and, in login-gated mode, a user is
 * logged in. requestFeedCard reports the stage and then delegates to retryFeedCard. onLoginSuccess
 * runs on the main thread; it reports the login, retries the card request and, for a video card
 * outside login-gated mode, refetches the tab config.
 */
package app.ui

import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.model.DramaContentType
import com.ss.android.ugc.aweme.model.MiniDramaFeedCardResponse
import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesCommonETServiceImpl
import org.greenrobot.eventbus.ThreadMode
import lambdas.StartTimeCallback
import lambdas.StartTimeOnlyCallback

class DramaDnuState(val feedLoader: DramaDnuFeedLoader) {
    /**
     * Read by insertCardIntoList; while it is null, no card is inserted and -1 is returned.
     */
    var pendingCard: MiniDramaFeedCardResponse? = null
    var nujFinished = false
    var suppressed = false
    var interceptor = false
    var delayMillis = 0L
    var tabStatus: PlayerSource = PlayerSource.NONE
    val handler = DramaDnuStateHandler(this)

    fun requestFeedCard() {
        if (feedLoader.requesting) return
        val delay = delayMillis
        // The duration is measured from the reporter's shared start time, not from this call.
        val elapsed = System.currentTimeMillis() - DramaFeedCardReporter.startTime
        DramaFeedCardReporter.reportStage(
            CardStage.QUALIFIED_DATA_REQUEST,
            delayMillis = delay,
            duration = elapsed,
        )
        feedLoader.retryFeedCard()
    }

    fun tryRequestFeedCard() {
        val loader = feedLoader
        // A cached cardResponse blocks any new fetch until reset clears it.
        if (!loader.requesting && loader.cardResponse == null) {
            val enabled = DnuInsertionSwitch.isEnabled()
            val loginGated = AppModeProvider.get().isLoginGated()
            val deviceId = DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId()
            if (!enabled) return
            if (!loginGated) {
                if (DeviceIdChecker.isValid(deviceId)) {
                    requestFeedCard()
                    return
                }
            } else if (DeviceIdChecker.isValid(deviceId) && isLoggedIn()) {
                requestFeedCard()
            }
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent) {
        val service = SeriesCommonETServiceImpl.getService()
        if (service != null) {
            val loginContext = service.getDramaDNUVideoLoginContext()
            if (loginContext != null) {
                val params = ParamsBuilder()
                params.putString("enter_from", loginContext.first)
                params.putString("is_from_series_dnu_insertion", loginContext.second)
                MiniDramaEtServiceProvider.get()?.onEventV3("series_dnu_insertion_login_success", params.eventMap)
            }
        }
        tryRequestFeedCard()
        if (!AppModeProvider.get().isLoginGated() && isLoggedIn()) {
            if (feedLoader.cardResponse?.contentType == DramaContentType.DRAMA_CONTENT_TYPE_VIDEO) {
                val loader = feedLoader
                // An active earlier tab-config subscription is disposed first, so only the newest
                // response reaches the loader callback.
                if (loader.disposableTabConfig?.isDisposed() == false) {
                    loader.disposableTabConfig?.dispose()
                }
                val startTime = System.currentTimeMillis()
                DramaFeedCardReporter.reportStage(CardStage.TAB_CONFIG_REQUEST)
                loader.disposableTabConfig = MiniDramaApiProvider.getApi()?.getTabConfig()
                    ?.subscribeOn(IoScheduler.getScheduler())
                    ?.observeOn(MainScheduler.getScheduler())
                    ?.subscribe(StartTimeCallback(startTime, loader, 11), StartTimeOnlyCallback(startTime, 2)) as RxDisposable?
            }
        }
    }

    companion object {
        @JvmStatic
        fun isLoggedIn(): Boolean {
            // Counts as logged in only when the user service reports a login and the current user
            // id is not "0".
            return (AccountProvider.getUserService() as UserService).isLogin() &&
                (AccountProvider.getUserService() as UserService).getCurUserId() != "0"
        }
    }
}
