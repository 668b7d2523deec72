/*
 * Runs one of 27 background jobs, chosen by the integer kind fixed at construction, against the
 * single untyped value held in arg. call() switches on kind, and each private method casts arg to
 * the type its job expects; a kind outside 0 to 26 returns null without touching arg. Most jobs
 * bracket their work with TraceSection.begin and end using a fixed label. The three account jobs
 * (log in, switch account, log out) notify many services, clear per-user caches and write flags
 * into the Bundle they receive before returning that Bundle. The other jobs cover QR scanner
 * start, stop and release under the activity's monitor, per-user store updates under
 * UserStore.lock, camera latency reporting, age-gate and user-mode restoration, and small network
 * or UI calls.
 */
package Y

import X.ABSettingsTaskQueue
import X.AbTestKeyProvider
import X.AccountConfigProvider
import X.AccountEventDispatcher
import X.AccountService
import X.ActivityProvider
import X.AdParamsCleaner
import X.AdParamsSender
import X.AdvertiserGate
import X.AgeGateAction
import X.AgeGateCache
import X.AgeGatePrefs
import X.AliasExperiment
import X.ApiException4
import X.AppContextHolder7
import X.AppLogHeaderGate
import X.AppsFlyerHelper
import X.AuthFlowFactory
import X.AuthStep
import X.AutoScrollTimer
import X.AwemeCommentStateCache
import X.BadgePrefs
import X.BadgePrefsEditor
import X.BaseCallback
import X.BooleanRef
import X.BottomTabExperiment
import X.BundleEvent
import X.CameraLatencyTracker
import X.ColdStartFlag
import X.CommentServiceHolder
import X.ConsentClient
import X.ConsentReason
import X.ConsentRecordsListener
import X.ContentLanguageUpdater
import X.DialogUtil
import X.DraftAllowListProvider
import X.EventBus3
import X.EventParamsBuilder
import X.EventReporter3
import X.ExternalAuthPresenter
import X.FavoriteFragmentFactory
import X.FollowStateChecker
import X.FollowStatusHelper2
import X.ForceBindingHelper
import X.I18nManagerService
import X.IMServiceLocator
import X.ImUserService
import X.InterceptorChain
import X.JsonHelper3
import X.LemonServiceDelegate
import X.ListUtils10
import X.LoadingDialog2
import X.LoginMethodManager
import X.LoginMethodSaver
import X.LoginStateCallback
import X.LogoutCleaner
import X.LogoutEvent
import X.LogoutSettingsCallback
import X.MainThreadPoster2
import X.MonitorReporter
import X.MusicCollectionCache
import X.OrientationCheckTask
import X.PermissionResult4
import X.PrefsHelper
import X.PreloadSettings
import X.PreviewSurfaceCallback
import X.ReflectionFactory
import X.ReminderConfig
import X.ScanPresenter
import X.ScreenTimeRefreshCallback
import X.ScreenTimeSyncCallback
import X.SearchTracker4
import X.SecReportEvent
import X.ServiceLocator
import X.ServiceLocator14
import X.ServiceLocator15
import X.ServiceLocator32
import X.SessionUserCache
import X.SettingsProvider
import X.SignificantInfoLoader
import X.StringBuilderUtils
import X.TabletOrientationHelper
import X.TabletTimerHolder
import X.ThirdPartyTokenManager
import X.ToastBuilder3
import X.TraceSection
import X.UpvoteRepository2
import X.UserApi2
import X.UserCacheEntry
import X.UserIdStorage
import X.UserMapper
import X.UserModePrefs
import X.UserModeSync
import X.ViewUtils2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.common.applog.AppLog
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.ugc.aweme.account.login.twostep.TwoStepAuthActivity
import com.ss.android.ugc.aweme.account.model.BaseLoginMethod
import com.ss.android.ugc.aweme.anchor.service.IAnchorListService
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.app.api.Api
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.base.ui.anchor.ICommonFeedApiService
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.contentlanguage.api.ContentLanguageGuideServiceImpl
import com.ss.android.ugc.aweme.experiment.LivePodcastApiPreRequestExperiment
import com.ss.android.ugc.aweme.feed.FeedCommonService
import com.ss.android.ugc.aweme.feed.consumption.impl.ConsumeLoginLoginServiceImpl
import com.ss.android.ugc.aweme.feed.count.impl.FeedPlayNumServiceImpl
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.IRetrofitService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.hybridkit.IHybridKitService
import com.ss.android.ugc.aweme.launcher.service.shortcut.IShortcutService
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.localservice.service.PoiFeedPlayNumServiceImpl
import com.ss.android.ugc.aweme.music.service.IMusicService
import com.ss.android.ugc.aweme.net.CommonApi
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.profile.UserResponse
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.qrcode.view.ScanQRCodeActivityV2
import com.ss.android.ugc.aweme.secapi.ISecApi
import com.ss.android.ugc.aweme.service.newusermode.INewUserModeService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.IRegistrationAgeGateService
import com.ss.android.ugc.aweme.services.external.ability.IQRCodeScanner
import com.ss.android.ugc.aweme.setting.serverpush.api.PushSettingsApiManager
import com.ss.android.ugc.aweme.share.ShareService
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.aweme.ttsvoice.repo.TTSVoiceRecordService
import com.ss.android.ugc.aweme.ug.IUgCommonService
import com.ss.android.ugc.aweme.user.SignificantUserInfo
import com.ss.android.ugc.aweme.user.UserStore
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.aweme.video.IPlayerManagerService
import com.ss.android.ugc.aweme.voiceconversion.repo.VoiceConversionRecordService
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponent
import com.ss.android.ugc.profile.business.ur.ui.CropActivity
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.ur.alias.IAliasService

import java.util.Collections
import java.util.concurrent.Callable

import org.json.JSONException
import org.json.JSONObject

/**
 * arg is a mutable var read by every job, while kind cannot change after construction. If arg's
 * type does not match what the chosen kind expects, the cast inside that job throws
 * ClassCastException out of call().
 */
class CallableDispatcher(var arg: Any?, val kind: Int) : Callable<Any?> {

    /**
     * For example, CallableDispatcher(bundle, 2).call() runs afterLogOut and returns the same
     * bundle, now with restart_from_logout set. Jobs with nothing to hand back return either null
     * or Unit, depending on the branch.
     */
    override fun call(): Any? = when (kind) {
        0 -> afterLogIn()
        1 -> afterSwitchAccount()
        2 -> afterLogOut()
        3 -> updateDeviceInfo()
        4 -> loadBlockedDescription()
        5 -> setupTwoStepViews()
        6 -> setFirebaseConfigForPreinstall()
        7 -> startScan()
        8 -> destroyScanner()
        9 -> reportCameraLatency()
        10 -> updateAwemeUser()
        11 -> reportPushLog()
        12 -> clearAccountUser()
        13 -> showScanLoadingDialog()
        14 -> bindCellAdaption()
        15 -> stopCamera()
        16 -> onSurfaceCreated()
        17 -> updateUserInfo()
        18 -> sendRemoveDataRequest()
        19 -> onTabletPageCreated()
        20 -> showBannedToast()
        21 -> getCropInfo()
        22 -> notifyDraftUpdated()
        23 -> unregisterConsentListener()
        24 -> refreshAwemeUser()
        25 -> onAccountUserChanged()
        26 -> preloadPushCache()
        else -> null
    }

    /**
     * Expects arg to be a Bundle. It must be non-null, because l0!! further down throws
     * NullPointerException before the job finishes. The job returns that same Bundle, with
     * is_start_by_login set and, when the conditions hold, need_restart set as well.
     */
    private fun afterLogIn(): Any? {
        val l0 = arg as Bundle?
        TraceSection.begin("LoginUtils@3018.afterLogIn\$1L")
        // The monitor map, with its scene tag and code, is built and reported only when
        // MonitorReporter is enabled.
        if (MonitorReporter.isEnabled()) {
            val map = HashMap<String, Any?>()
            map["monitor_scene"] = "scene_nuj"
            map["vv_code"] = 2250
            MonitorReporter.report(map)
        }
        AuthFlowFactory.logAccountEvent("Login", (ServiceLocator14.getAccountUserService() as AccountService).curUserId)
        AuthFlowFactory.notifyUserChanged()
        val r = BaseCallback.instance
        val me = LoginStateCallback()
        (r.callbacks as ArrayList<Any?>).add(me)
        SearchTracker4.instance.onAccountEvent(1)
        LemonServiceDelegate.instance.refresh()
        AuthFlowFactory.refreshUserState()
        ServiceManager.get().getService(IHybridKitService::class.java).onAccountChanged()
        if (!ContentLanguageGuideServiceImpl.getInstance().isLanguageSelected()) {
            ContentLanguageUpdater.instance.update(null)
        }
        // The settings task queue runs only when FollowStateChecker reports no restriction and the
        // inbox_has_top_msg setting is true. That setting is true when it is not configured,
        // because true is passed as its default.
        if (!FollowStateChecker.isRestricted() && SettingsProvider.getInstance().getBoolean(
                31744, "inbox_has_top_msg", true, false
            )
        ) {
            val j = ABSettingsTaskQueue()
            j.prepare(AdvertiserGate.instance.current())
            j.execute()
        }
        ServiceLocator.getSessionService().onUserChanged()
        val curUser = (ServiceLocator14.getAccountUserService() as AccountService).curUser
        // account_region is forwarded only when a current user exists and the region is non-empty.
        // Unlike afterSwitchAccount, this job does not clear the ad params when there is no user.
        if (curUser != null) {
            val accountRegion = curUser.accountRegion
            if (!TextUtils.isEmpty(accountRegion)) {
                AdParamsSender.put("account_region", accountRegion)
            }
        }
        ServiceLocator.getImService(false).imInitializeService.onLoginStateChanged()
        IMServiceLocator.get().getContactService().refresh()
        IMServiceLocator.get().getRelationService().sync()
        // need_restart is written only when the compliance service asks for a restart and a Bundle
        // was supplied.
        if (ComplianceServiceProvider.complianceService().needsRestartAfterLogin() && l0 != null) {
            l0.putBoolean("need_restart", true)
        }
        // The first-launch flag is flipped to false once. Later logins find it already false and
        // leave it alone.
        if (SharePrefCache.inst().isFirstLaunch.get() as Boolean) {
            SharePrefCache.inst().isFirstLaunch.set(java.lang.Boolean.FALSE)
        }
        ComplianceServiceProvider.settingsService().sync()
        ComplianceServiceProvider.complianceService().refreshSettings(ScreenTimeSyncCallback(), "login")
        // Device consent is recorded as approved with the login reason before the consent state is
        // refreshed, so the refresh runs after the approval.
        ComplianceServiceProvider.consentService().updateConsent(PermissionResult4.APPROVE, ConsentReason.CONSENT_LOGIN, "approveDeviceConsent", null)
        ComplianceServiceProvider.consentService().refresh(true)
        ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSdkService().onLoginStateChanged()
        if (LivePodcastApiPreRequestExperiment.isEnable()) {
            ServiceManager.get().getService(ILiveOuterService::class.java).getPodcastService().preRequest()
        }
        ServiceManager.get().getService(IAnchorListService::class.java).refresh()
        val ftcBadge = FavoriteFragmentFactory.instance
        ftcBadge.runYoutubeRefreshTask(AppContextHolder7.getContext())
        AuthFlowFactory.resetState()
        FollowStateChecker.cachedUser = null
        FollowStateChecker.cachedProfile = null
        l0!!.putBoolean("is_start_by_login", true)
        AccountEventDispatcher.dispatch(2)
        ServiceManager.get().getService(ISpecActService::class.java).onLogin()
        ServiceManager.get().getService(ISecApi::class.java).reportData(SecReportEvent.LOGGED.reportName)
        val service: ShareService = ServiceManager.get().getService(ShareService::class.java)
        service.updateChannels(AppContextHolder7.getContext(), FollowStateChecker.getLoginState())
        ServiceManager.get().getService(ICommonFeedApiService::class.java).onLogin()
        // The main-thread poster is prepared before the runnable is posted, and this happens when
        // either preload setting is on.
        if (PreloadSettings.isEnabled() || PreloadSettings.isPreloadEnabled()) {
            MainThreadPoster2.instance.prepare()
            MainThreadPoster2.post(ARunnableS79S0000000_4(0))
        }
        FeedPlayNumServiceImpl.getInstance().onLogin()
        PoiFeedPlayNumServiceImpl.getInstance().onLogin()
        ConsumeLoginLoginServiceImpl.getInstance().onLogin()
        ServiceManager.get().getService(INewUserModeService::class.java).onLogin()
        ServiceManager.get().getService(IRegistrationAgeGateService::class.java).yearOnlyLoginUpdate()
        BottomTabExperiment.update()
        val tabValue = (BottomTabExperiment.mode.value as Number).toInt()
        // Either setting being 1 releases the player unless the reminder is already active.
        var releasePlayer = tabValue == 1
        if (!releasePlayer) {
            releasePlayer = (ReminderConfig.setting.value as Number).toInt() == 1
        }
        // Worked example: tab mode 0 and reminder setting 1 give releasePlayer true. If the
        // reminder is not active, the player service (when present) is released and a BundleEvent
        // carrying this Bundle is posted. Tab mode 1 reaches the same path without reading the
        // reminder setting.
        if (releasePlayer) {
            if (!ReminderConfig.isActive()) {
                val service1 = pluggableSpi(IPlayerManagerService::class.java)
                service1?.release()
                BundleEvent(l0).let { EventBus3.post(it) }
            }
        }
        if (AliasExperiment.isEnabled()) {
            ServiceManager.get().getService(IAliasService::class.java).onLogin()
        }
        // The account-event code is 1 here, 2 in afterSwitchAccount and 3 in afterLogOut.
        // SearchTracker4 receives the same three codes.
        val service1 = pluggableSpi(IPoiService::class.java)
        service1?.onAccountEvent(1)
        TraceSection.end("LoginUtils@3018.afterLogIn\$1L")
        return l0
    }

    private fun afterSwitchAccount(): Any? {
        // Expects a non-null Bundle, for the same reason as afterLogIn: l0!! below throws
        // NullPointerException otherwise. It returns the Bundle with is_start_by_switch_account
        // set and, when possible, the success toast text.
        val l0 = arg as Bundle?
        TraceSection.begin("LoginUtils@3018.afterSwitchAccount\$1L")
        AuthFlowFactory.logAccountEvent("Switch Account", (ServiceLocator14.getAccountUserService() as AccountService).curUserId)
        SettingsManager.getInstance()
        // The live vids update and the A/B key refresh run only when the
        // after_switch_account_update_vids setting is true. That setting defaults to false.
        if (SettingsManager.getBooleanValue("after_switch_account_update_vids", false)) {
            ServiceManager.get().getService(ILiveOuterService::class.java).updateVids()
            AbTestKeyProvider.update()
        }
        AuthFlowFactory.notifyUserChanged()
        l0!!.putBoolean("is_start_by_switch_account", true)
        SharePrefCache.inst().clearCache()
        // Third-party tokens for the single listed provider are cleared with mode 3 here, while
        // afterLogOut passes mode 2 for the same list.
        ThirdPartyTokenManager.getInstance().clearTokens(3, Collections.singletonList("kakaotalk"))
        ContentLanguageUpdater.instance.update(null)
        ServiceLocator.getSessionService().onUserChanged()
        SearchTracker4.instance.onAccountEvent(2)
        LemonServiceDelegate.instance.refresh()
        AuthFlowFactory.refreshUserState()
        ServiceManager.get().getService(IHybridKitService::class.java).onAccountChanged()
        // The new account's region replaces the previous one when it is present. If there is no
        // current user, all ad params are cleared instead.
        val curUser = (ServiceLocator14.getAccountUserService() as AccountService).curUser
        if (curUser != null) {
            val accountRegion = curUser.accountRegion
            if (!TextUtils.isEmpty(accountRegion)) {
                AdParamsSender.put("account_region", accountRegion)
            }
        } else {
            AdParamsCleaner.clear()
        }
        // App shortcuts are refreshed only on API level 25 or higher, the level at which the
        // platform's shortcut manager exists.
        if (Build.VERSION.SDK_INT >= 25) {
            ServiceManager.get().getService(IShortcutService::class.java).updateShortcuts("afterSwitchAccount", true)
        }
        // The toast text is formatted from the new user's nickname and stored in the returned
        // Bundle. It is stored only when both a current activity and a nickname exist; otherwise
        // the Bundle carries no toast text.
        val context: Context? = ActivityProvider.getCurrentActivity()
        val nickname = (ServiceLocator14.getAccountUserService() as AccountService).curUser?.nickname
        if (context != null && nickname != null) {
            ViewUtils2.putString("switch_account_success_toast_text", context.getString(R.string.kmb, nickname), l0)
        }
        ServiceLocator.getImService(false).imInitializeService.onAccountSwitched()
        IMServiceLocator.get().getContactService().refresh()
        IMServiceLocator.get().getRelationService().sync()
        val live = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSdkService()
        live?.clearUserData()
        // The compliance cache and the settings store are cleared before sync and refreshSettings
        // run. Because of this order, the sync and the screen-time refresh start from an empty
        // state rather than the previous account's data.
        ComplianceServiceProvider.complianceService().clearCache()
        ComplianceServiceProvider.settingsService().clear()
        ComplianceServiceProvider.settingsService().sync()
        ComplianceServiceProvider.complianceService().refreshSettings(ScreenTimeRefreshCallback(), "switch_account")
        // The session user held by SessionUserCache is dropped so that nothing reads the previous
        // account's user after the switch.
        SessionUserCache.user = null
        ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSdkService().onLoginStateChanged()
        if (LivePodcastApiPreRequestExperiment.isEnable()) {
            ServiceManager.get().getService(ILiveOuterService::class.java).getPodcastService().preRequest()
        }
        val ftcBadge = FavoriteFragmentFactory.instance
        ftcBadge.runYoutubeRefreshTask(AppContextHolder7.getContext())
        ServiceManager.get().getService(IAnchorListService::class.java).refresh()
        AuthFlowFactory.resetState()
        FollowStateChecker.cachedUser = null
        FollowStateChecker.cachedProfile = null
        ServiceManager.get().getService(ISpecActService::class.java).onSwitchAccount()
        ComplianceServiceProvider.consentService().refresh(true)
        ServiceManager.get().getService(IMusicService::class.java).onSwitchAccount()
        MusicCollectionCache.instance.clearCache()
        TTSVoiceRecordService.getInstance().clear()
        VoiceConversionRecordService.getInstance().clear()
        val service: ShareService = ServiceManager.get().getService(ShareService::class.java)
        service.updateChannels(AppContextHolder7.getContext(), FollowStateChecker.getLoginState())
        ServiceManager.get().getService(ICommonFeedApiService::class.java).onSwitchAccount()
        UpvoteRepository2.instance.clearCache()
        CommentServiceHolder.get().clearCache()
        AwemeCommentStateCache.clear()
        ServiceManager.get().getService(ISecApi::class.java).reportData(SecReportEvent.LOGGED.reportName)
        FeedPlayNumServiceImpl.getInstance().onSwitchAccount()
        PoiFeedPlayNumServiceImpl.getInstance().onSwitchAccount()
        // The POI service is optional. When it is present, its cache and nearby-button data are
        // cleared around the account event with code 2.
        val service1 = pluggableSpi(IPoiService::class.java)
        if (service1 != null) {
            service1.clearCache()
            service1.onAccountEvent(2)
            service1.clearExploreNearbyBtnData()
        }
        ConsumeLoginLoginServiceImpl.getInstance().onSwitchAccount()
        BottomTabExperiment.update()
        if (AliasExperiment.isEnabled()) {
            ServiceManager.get().getService(IAliasService::class.java).onSwitchAccount()
        }
        TraceSection.end("LoginUtils@3018.afterSwitchAccount\$1L")
        return l0
    }

    private fun afterLogOut(): Any? {
        // Expects a non-null Bundle, because l0!! below throws NullPointerException otherwise. It
        // returns the Bundle with restart_from_logout set.
        val l0 = arg as Bundle?
        TraceSection.begin("LoginUtils@3018.afterLogOut\$1L")
        // The current user is read here, before the session is cleared further down. At this point
        // its uid can still be logged and its secUid used to drop that user's feed cache.
        FollowStateChecker.getCurrentUser()?.let { AuthFlowFactory.logAccountEvent("Logout", it.uid) }
        if (FollowStateChecker.getCurrentUser() != null && FollowStateChecker.getCurrentUser().secUid != null) {
            ServiceManager.get().getService(FeedCommonService::class.java).clearUserCache(FollowStateChecker.getCurrentUser().secUid)
        }
        AuthFlowFactory.notifyUserChanged()
        // The shared-preference cache and the listed third-party tokens are cleared early, before
        // the compliance refresh and the service notifications that follow.
        SharePrefCache.inst().clearCache()
        ThirdPartyTokenManager.getInstance().clearTokens(2, Collections.singletonList("kakaotalk"))
        ServiceLocator.getSessionService().onUserCleared()
        ComplianceServiceProvider.complianceService().refreshSettings(LogoutSettingsCallback(), "logout")
        SearchTracker4.instance.onAccountEvent(3)
        AuthFlowFactory.refreshUserState()
        ServiceManager.get().getService(IHybridKitService::class.java).onAccountChanged()
        val live = ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSdkService()
        live?.clearUserData()
        ComplianceServiceProvider.complianceService().clearCache()
        ComplianceServiceProvider.settingsService().clear()
        // LogoutCleaner and SessionUserCache drop per-user state, and this happens before the
        // restart flag is written into the Bundle.
        LogoutCleaner.instance.clear()
        SessionUserCache.user = null
        l0!!.putBoolean("restart_from_logout", true)
        ComplianceServiceProvider.privacyService().reset()
        ComplianceServiceProvider.parentalService().reset()
        AuthFlowFactory.resetState()
        // A runnable holding this Bundle is posted 500 ms later through a BPEAHandler. This runs
        // asynchronously, after this job has already returned.
        ViewUtils2.postDelayed(500L, BPEAHandler(), ARunnableS87S0100000_2(l0, 2))
        ServiceLocator.getImService(false).imInitializeService.onLoginStateChanged()
        IMServiceLocator.get().getContactService().refresh()
        ServiceManager.get().getService(IExternalService::class.java).configService().userAction(2)
        ServiceManager.get().getService(ILiveOuterService::class.java).getLiveSdkService().onLoginStateChanged()
        EventBus3.post(LogoutEvent())
        FollowStateChecker.cachedUser = null
        FollowStateChecker.cachedProfile = null
        ServiceManager.get().getService(IAnchorListService::class.java).refresh()
        // The app-log custom header is reset to user_mode 0 and user_period 0.
        // onAccountUserChanged writes the real values, and the kids-mode flag, for a signed-in
        // user.
        val bundle = Bundle()
        bundle.putInt("user_mode", 0)
        bundle.putInt("user_period", 0)
        AppLog.setCustomerHeader(bundle)
        AdParamsCleaner.clear()
        // The desktop red badge flag is set to true through the BadgePrefs editor and written with
        // apply.
        val cm: BadgePrefsEditor = BadgePrefs.get(AppContextHolder7.getContext()).store.edit()
        cm.values.put("is_desktop_red_badge_show", java.lang.Boolean.TRUE)
        cm.apply()
        ServiceManager.get().getService(ISpecActService::class.java).onLogout()
        ComplianceServiceProvider.consentService().refresh(true)
        ServiceManager.get().getService(ShareService::class.java).updateChannels(AppContextHolder7.getContext(), FollowStateChecker.getLoginState())
        ServiceManager.get().getService(ICommonFeedApiService::class.java).onLogout()
        UpvoteRepository2.instance.clearCache()
        CommentServiceHolder.get().clearCache()
        AwemeCommentStateCache.clear()
        FeedPlayNumServiceImpl.getInstance().onLogout()
        PoiFeedPlayNumServiceImpl.getInstance().onLogout()
        // The enter-from source is reset to HOME for the external service once the user is logged
        // out.
        ServiceManager.get().getService(IExternalService::class.java).enterFromService().setEnterFrom("HOME")
        BottomTabExperiment.update()
        if (AliasExperiment.isEnabled()) {
            ServiceManager.get().getService(IAliasService::class.java).onLogout()
        }
        val service = pluggableSpi(IPoiService::class.java)
        if (service != null) {
            service.clearCache()
            service.onAccountEvent(3)
            service.clearExploreNearbyBtnData()
        }
        TraceSection.end("LoginUtils@3018.afterLogOut\$1L")
        return l0
    }

    private fun updateDeviceInfo(): Any? {
        TraceSection.begin("TTi18nManager@809f.updateDeviceInfo\$1")
        // arg must be the I18nManagerService instance. Its commonApi field is created lazily on
        // the first run and then reused on later runs.
        val l0 = arg as I18nManagerService
        if (l0.commonApi == null) {
            l0.commonApi =
                ServiceManager.get().getService(IRetrofitService::class.java).createNewRetrofit(Api.baseUrl).create(
                    CommonApi::class.java
                )
        }
        val api = (arg as I18nManagerService).commonApi
        val s = I18nManagerService.deviceInfoPath
        // doGet(...).execute() runs the request synchronously on the calling thread, so this job
        // blocks until the device-info response arrives. Any exception from the request or from
        // the String cast escapes call(). The raw body text and the request path are then passed
        // to Api.handleResponse.
        val body = api!!.doGet(s).execute().rawBody as String
        Api.handleResponse(body, s)
        TraceSection.end("TTi18nManager@809f.updateDeviceInfo\$1")
        return null
    }

    private fun loadBlockedDescription(): Any? {
        TraceSection.begin("BlockedAuthenticator@6b85.initData\$2")
        // Reads description from the data object of the presenter's response. When the response is
        // null, null is passed as the source object, and JsonHelper3 decides the result.
        val obj: JSONObject? = (arg as ExternalAuthPresenter).response
        val s = JsonHelper3.getString("description", if (obj != null) JSONObjectProtectorUtils.getJSONObject(obj, "data") else null)
        TraceSection.end("BlockedAuthenticator@6b85.initData\$2")
        return s
    }

    private fun setupTwoStepViews(): Any? {
        TraceSection.begin("TwoStepAuthActivity@5ddc.setupViews\$1")
        var obj: JSONObject?
        try {
            // Parses the activity's stored response text. If the JSON is malformed, the
            // JSONException is caught and the job returns false.
            obj = JSONObject((arg as TwoStepAuthActivity).responseJson)
        } catch (e: JSONException) {
            obj = null
        }
        // Result: true when the text parsed, false otherwise. On success, the parsed object is
        // handed to the auth presenter when one exists.
        val ok: Boolean
        if (obj != null) {
            val l0 = arg as TwoStepAuthActivity
            val kf: AuthStep? = l0.authPresenter
            if (kf != null) {
                kf.response = obj
            }
            // profileKey becomes null when data is missing. When data exists but has no
            // profile_key, optString gives an empty string.
            l0.profileKey = JSONObjectProtectorUtils.getJSONObject(obj, "data")?.optString("profile_key")
            ok = true
        } else {
            ok = false
        }
        TraceSection.end("TwoStepAuthActivity@5ddc.setupViews\$1")
        return ok
    }

    private fun setFirebaseConfigForPreinstall(): Any? {
        val l0 = arg as Boolean?
        TraceSection.begin("InitAppsFlyer@8834.setFirebaseConfigForPreinstall\$1L")
        // Order: initialise, store the preinstall value (which may be null), initialise again,
        // then applyConfig. The job always returns null.
        ServiceManager.get().getService(IUgCommonService::class.java).initAppsFlyer()
        AppsFlyerHelper.setPreinstallFirebaseConfig(l0)
        ServiceManager.get().getService(IUgCommonService::class.java).initAppsFlyer()
        AppsFlyerHelper.applyConfig()
        TraceSection.end("InitAppsFlyer@8834.setFirebaseConfigForPreinstall\$1L")
        return null
    }

    private fun startScan(): Any? {
        TraceSection.begin("ScanQRCodeActivityV2@7250.startScan\$3")
        // This job locks the activity object itself. destroyScanner and stopCamera lock the same
        // monitor, so starting a scan cannot interleave with stopping or releasing the scanner.
        synchronized(arg as ScanQRCodeActivityV2) {
            val l0 = arg as ScanQRCodeActivityV2
            val scanner = l0.scanner
            // A scan starts only when the scanner still exists and scanning is enabled. Otherwise
            // the job does nothing.
            if (scanner != null && l0.scanEnabled) {
                scanner.startScanVE()
            }
        }
        TraceSection.end("ScanQRCodeActivityV2@7250.startScan\$3")
        return null
    }

    private fun destroyScanner(): Any? {
        TraceSection.begin("ScanQRCodeActivityV2@7250.onDestroy\$1")
        val l0 = arg as ScanQRCodeActivityV2
        // The first null check skips locking when there is no scanner. The second check, made
        // under the lock, covers another thread clearing the scanner in between.
        if (l0.scanner != null) {
            synchronized(l0) {
                val scanner = (arg as ScanQRCodeActivityV2).scanner
                if (scanner != null) {
                    // Teardown order: stop, release, detach the listener, and only then null the
                    // field. A concurrent startScan therefore sees either a live scanner or null.
                    scanner.stop()
                    (arg as ScanQRCodeActivityV2).scanner!!.release()
                    (arg as ScanQRCodeActivityV2).scanner!!.setVEScanListener(null)
                    (arg as ScanQRCodeActivityV2).scanner = null
                }
            }
        }
        TraceSection.end("ScanQRCodeActivityV2@7250.onDestroy\$1")
        return null
    }

    private fun reportCameraLatency(): Any? {
        TraceSection.begin("TikTokCameraLatencyTracker@fa7b.end\$1")
        val l0 = arg as CameraLatencyTracker
        // Builds one event from the tracker's recorded steps. Only the listed step keys are
        // reported; any other key is skipped by the continue.
        val je = EventParamsBuilder()
        for (entry in l0.steps.entries) {
            val s: String = when (entry.key) {
                "ve_recorder_init_to_camera_init" -> "step12"
                "ve_audio_encode_settings" -> "step6"
                "video_record_activity_create" -> "step1"
                "ve_recorder_create" -> "step5"
                "ve_video_encode_settings" -> "step7"
                "video_record_activity_resume" -> "step3"
                "first_frame_captured_to_first_frame_render" -> "step18"
                "surface_set_to_first_frame_render" -> "step15"
                "ve_preview_settings" -> "step8"
                "video_record_activity_start" -> "step2"
                "first_frame_captured_to_surface_created" -> "step16"
                "video_record_bind_components" -> "step4"
                "ve_recorder_init" -> "step9"
                "first_frame_captured_to_effect_first_frame" -> "step17"
                "surface_create" -> "step11"
                "camera_init" -> "step13"
                "camera_open" -> "step14"
                "ve_recorder_start_to_surface_create" -> "step10"
                else -> continue
            }
            val value = entry.value
            // Worked example: camera_open with start 100, end 160 and order 3 adds step14 = 60 and
            // step14_order = 3. The builder takes the value first and the key second.
            val l = value.end - value.start
            val s1 = StringBuilderUtils.release(StringBuilderUtils.obtain().append(s).append("_order"))
            je.putLong(l, s)
            je.putInt(value.order, s1)
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("Step ").append(entry.key).append(" : Event Step Name ").append(s).append(" : Latency ").append(l).append(" : Order ").append(value.order))
        }
        je.putString("type", "first_frame_latency")
        val s = l0.enterFrom
        je.putString("enter_from", s ?: "")
        // totalstep counts every recorded entry, including entries that were skipped above. It is
        // read before the steps are cleared.
        je.putInt(l0.steps.size, "totalstep")
        val l = l0.endTime - l0.startTime
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("Total time: ").append(l))
        je.putLong(l, "totaltime")
        var z1 = false
        // The cold-start flag is consumed, so only the first report after a cold start carries
        // cold_start = true. Every later report carries false.
        if (ColdStartFlag.isColdStart) {
            ColdStartFlag.isColdStart = false
            z1 = true
        }
        je.putBoolean(z1, "cold_start")
        // Clearing the steps after building the event makes the next measurement start with an
        // empty map.
        l0.steps.clear()
        EventReporter3.report("tool_performance_operation_cost_time", je.build())
        TraceSection.end("TikTokCameraLatencyTracker@fa7b.end\$1")
        return Unit
    }

    private fun updateAwemeUser(): Any? {
        TraceSection.begin("UserStore@9550.updateAwemeUser\$\$inlined\$update\$default\$1")
        val l0 = arg
        val uid: String? = resolveUid(l0)
        // If no uid can be resolved, the store is left untouched, and the job returns Unit like
        // the normal path.
        if (uid == null) {
            TraceSection.end("UserStore@9550.updateAwemeUser\$\$inlined\$update\$default\$1")
            return Unit
        }
        // All reads and writes of the store's entries and of the logged-in uid list happen under
        // UserStore.lock.
        synchronized(UserStore.lock) {
            // When an entry already exists for this uid, it is updated in place and the uid list
            // is not touched.
            val entry = (UserStore.getEntries() as ArrayList<UserCacheEntry>).firstOrNull { it.uid == uid }
            if (entry != null) {
                applyToEntry(entry, l0)
            } else {
                val uid1 = resolveUid(l0)
                // A uid that UserStore reports as removed is never re-added. A uid already in the
                // logged-in list but without an entry is also left as is.
                if (uid1 != null && !UserStore.isRemoved(uid1)) {
                    val list = UserStore.getLoggedInUids()
                    if (list.none { it == uid1 }) {
                        val editor: SharedPreferences.Editor = UserStore.editor
                        // Worked example: stored list a,b plus new uid c gives a,b,c. This joined
                        // text is written both to the logged_in_uid_list preference and to the
                        // user_ids value of UserIdStorage's store.
                        val list1 = ArrayList<String>()
                        list1.addAll(UserStore.getLoggedInUids())
                        list1.add(uid1)
                        editor.putString("logged_in_uid_list", ListUtils10.join(list1, ",", null, null, null, 62))
                        editor.apply()
                        val s = ListUtils10.join(list1, ",", null, null, null, 62)
                        val value = UserIdStorage.keva.value as Keva?
                        value?.storeString("user_ids", s)
                        // The entry is looked up again after the list changes. If it is still
                        // absent, only the list is updated and nothing is applied.
                        val created = (UserStore.getEntries() as ArrayList<UserCacheEntry>).firstOrNull { it.uid == uid1 }
                        if (created != null) {
                            applyToEntry(created, l0)
                        }
                        // postValue delivers the new list to the live-data observers
                        // asynchronously.
                        UserStore.uidsLiveData.postValue(list1)
                    }
                }
            }
        }
        TraceSection.end("UserStore@9550.updateAwemeUser\$\$inlined\$update\$default\$1")
        return Unit
    }

    private fun resolveUid(l0: Any?): String? {
        val type = ReflectionFactory.classOf(User::class.java)
        // The way the uid is read is chosen by comparing reflected class tokens. A
        // SignificantUserInfo with an empty uid yields "0", and any unmatched type also yields
        // "0".
        return when {
            type == ReflectionFactory.classOf(User::class.java) -> (l0 as User).uid
            type == ReflectionFactory.classOf(UserStore.AccountUser::class.java) -> (l0 as UserStore.AccountUser).uid
            type == ReflectionFactory.classOf(SignificantUserInfo::class.java) -> {
                val info = l0 as SignificantUserInfo
                if (info.uidOrEmpty().length <= 0) "0" else info.uid
            }
            else -> "0"
        }
    }

    private fun applyToEntry(entry: UserCacheEntry, l01: Any?) {
        val type = ReflectionFactory.classOf(User::class.java)
        if (type == ReflectionFactory.classOf(User::class.java)) {
            // For a User, the user is stored first. Then the significant info is rebuilt by
            // mapping that stored user and merging in the info loaded for the entry's uid.
            entry.user().set(l01 as User)
            val s = entry.uid
            val info = SignificantInfoLoader.load(s)
            entry.significantInfo().set(UserMapper.from(entry.user().get() as User).merge(info))
        } else if (type == ReflectionFactory.classOf(UserStore.AccountUser::class.java)) {
            entry.accountUser().set(l01 as UserStore.AccountUser)
        } else if (type == ReflectionFactory.classOf(SignificantUserInfo::class.java)) {
            entry.significantInfo().set(l01 as SignificantUserInfo)
        }
        // The entry is saved after whichever branch ran, including when no branch matched.
        entry.save()
    }

    private fun reportPushLog(): Any? {
        TraceSection.begin("BootPushTimeReportUtils@3b55.reportPushLog\$1")
        // Sends the push_first_frame event with arg as its JSON parameters, which may be null.
        AppLogNewUtils.onEventV3("push_first_frame", arg as JSONObject?)
        TraceSection.end("BootPushTimeReportUtils@3b55.reportPushLog\$1")
        return null
    }

    private fun clearAccountUser(): Any? {
        TraceSection.begin("UserModuleContext@ac18.accountUserClear\$1")
        // The account config is reset with an empty string and the force-binding state is cleared.
        // No user data is needed for this.
        AccountConfigProvider.update("")
        ForceBindingHelper.clear()
        TraceSection.end("UserModuleContext@ac18.accountUserClear\$1")
        return null
    }

    private fun showScanLoadingDialog(): Any? {
        TraceSection.begin("QRCodeScanPresenter@e78f.handleScanSuccessAfterIntercept\$4")
        val v = (arg as ScanPresenter).view as ScanQRCodeActivityV2
        val dialog: Dialog? = v.loadingDialog
        // The loading dialog is created on first use and stored on the activity, so later calls
        // reuse it. If it already exists and is showing, nothing happens.
        if (dialog == null) {
            DialogUtil.show(LoadingDialog2(v).also { v.loadingDialog = it })
        } else if (!dialog.isShowing) {
            ViewUtils2.showDialog(v.loadingDialog)
        }
        TraceSection.end("QRCodeScanPresenter@e78f.handleScanSuccessAfterIntercept\$4")
        return null
    }

    private fun bindCellAdaption(): Any? {
        TraceSection.begin("CellAdaptionComponent@341f.bindInner\$1")
        // Returns whatever adaptCell(false) reports for this component.
        val b = (arg as CellAdaptionComponent).adaptCell(false)
        TraceSection.end("CellAdaptionComponent@341f.bindInner\$1")
        return b
    }

    private fun stopCamera(): Any? {
        val l0 = arg as ScanQRCodeActivityV2
        val s = ScanQRCodeActivityV2._pnsPageId
        TraceSection.begin("ScanQRCodeActivityV2@7250.stopCamera\$1L")
        // The lock is the same activity monitor used by startScan and destroyScanner. This job
        // only stops the scanner and does not release it, so startScan can resume it later.
        synchronized(l0) {
            val scanner: IQRCodeScanner? = l0.scanner
            scanner?.stop()
        }
        TraceSection.end("ScanQRCodeActivityV2@7250.stopCamera\$1L")
        return null
    }

    private fun onSurfaceCreated(): Any? {
        val l0 = arg as PreviewSurfaceCallback
        TraceSection.begin("ScanQRCodeActivityV2@7250.initView\$1\$lambda\$surfaceCreated\$1\$1L")
        // Opens the camera through the surface callback passed in arg.
        l0.openCamera()
        TraceSection.end("ScanQRCodeActivityV2@7250.initView\$1\$lambda\$surfaceCreated\$1\$1L")
        return null
    }

    private fun updateUserInfo(): Any? {
        TraceSection.begin("UserApiPresenter@8386.updateUserInfo\$1")
        val s = UserApi2.baseUrl
        // arg must be the field map to send. The unchecked cast is not verified, and failures from
        // the call propagate out of call().
        val response: UserResponse = UserApi2.updateUserInfo(arg as Map<String, Any>)
        TraceSection.end("UserApiPresenter@8386.updateUserInfo\$1")
        return response
    }

    private fun sendRemoveDataRequest(): Any? {
        TraceSection.begin("PrivateSettingRemoveDataPresenter@5811.<init>\$1\$sendRequest\$1")
        // arg must be an array whose first element is an Int. For example, arrayOf(1) sends
        // removePrivateData(1) and returns its response.
        val response: BaseResponse = PushSettingsApiManager.removePrivateData((arg as Array<Any?>)[0] as Int)
        TraceSection.end("PrivateSettingRemoveDataPresenter@5811.<init>\$1\$sendRequest\$1")
        return response
    }

    private fun onTabletPageCreated(): Any? {
        TraceSection.begin("TabletActivityLifecycle@1be1.onPageCreated\$1")
        val activity = arg as Activity
        // The orientation is reported on every page creation, tagged on_create.
        val orientation = activity.resources.configuration.orientation
        TabletOrientationHelper.reportOrientation(orientation, activity, "on_create")
        // A single timer is kept in TabletTimerHolder and shared by all pages, so only the first
        // created page starts it. It is built with Long.MAX_VALUE and 60000L and given a task
        // whose flag starts as true.
        if (TabletTimerHolder.timer == null) {
            val flag = BooleanRef()
            flag.element = true
            TabletTimerHolder.timer = AutoScrollTimer(Long.MAX_VALUE, 60000L, OrientationCheckTask(flag))
            TabletTimerHolder.timer!!.start()
        }
        // The layout is adjusted for the activity after the orientation has been reported and the
        // timer set up.
        TabletOrientationHelper.adjustLayout(arg as Activity)
        TraceSection.end("TabletActivityLifecycle@1be1.onPageCreated\$1")
        return Unit
    }

    private fun showBannedToast(): Any? {
        TraceSection.begin("SecUidBannedNode@bd31.doSelf\$1")
        // The toast is shown only when an activity is on top of the stack. The message comes from
        // the interceptor chain's context.
        val topActivity = ActivityStack.getTopActivity()
        if (topActivity != null) {
            val toast = ToastBuilder3(topActivity)
            toast.setMessage((arg as InterceptorChain).context.message)
            toast.show()
        }
        TraceSection.end("SecUidBannedNode@bd31.doSelf\$1")
        return null
    }

    private fun getCropInfo(): Any? {
        TraceSection.begin("CropActivity@51a9.bindViewById\$1\$1")
        // Returns the crop result pair read from the activity.
        val pair: Pair<String, Int> = (arg as CropActivity).getCropResult()
        TraceSection.end("CropActivity@51a9.bindViewById\$1\$1")
        return pair
    }

    private fun notifyDraftUpdated(): Any? {
        TraceSection.begin("DraftAllowListProvider@67e6.notifyDraftUpdated\$1")
        // Returns the provider's allow list as it is when this job runs.
        val set: Set<String> = (arg as DraftAllowListProvider).getAllowList()
        TraceSection.end("DraftAllowListProvider@67e6.notifyDraftUpdated\$1")
        return set
    }

    private fun unregisterConsentListener(): Any? {
        TraceSection.begin("PNSConsentClient@ddc1.unregisterConsentStatusListener\$1")
        val l0 = arg as ConsentRecordsListener?
        val b = synchronized(ConsentClient::class.java) {
            // The listener is removed while holding the ConsentClient class lock, and the result
            // of remove is returned. A null listener is passed to remove unchanged.
            ConsentClient.listeners.remove(l0)
        }
        TraceSection.end("PNSConsentClient@ddc1.unregisterConsentStatusListener\$1")
        return b
    }

    private fun refreshAwemeUser(): Any? {
        val l0 = arg as Bundle?
        TraceSection.begin("UserUtils@bfa1.refreshAwemeUser\$1L")
        val user: User
        try {
            // Fetches the user from the account service. ApiException4 is rethrown to the caller,
            // so TraceSection.end and the steps below are skipped on failure.
            user = (ServiceLocator15.getAccountService() as AccountService).queryUser()
            val ageGatePostAction = user.ageGatePostAction
            val pass = AgeGateAction.PASS
            // Age-gate fields are overridden only when the user's post action equals PASS. In that
            // case arg must be a non-null Bundle, or l0!! throws NullPointerException.
            if (ageGatePostAction == pass.value) {
                val i = l0!!.getInt("age_gate_post_action", -1)
                if (i != -1) {
                    user.ageGatePostAction = i
                    user.ageGateAction = pass.value
                    val uid = user.uid
                    // Worked example: a bundle value of 3 for uid 42 stores 3 under
                    // ftc_age_gate_response_mode42 and in AgeGateCache. It also sets the user's
                    // post action to 3 and its action to PASS.
                    AgeGatePrefs.get().edit().putInt(StringBuilderUtils.release(StringBuilderUtils.obtain().append("ftc_age_gate_response_mode").append(uid)), i).apply()
                    val uid1 = user.uid
                    AgeGateCache.responses[uid1] = i
                } else {
                    // Without a bundle value, a cached response other than -1 is applied in the
                    // same way.
                    val i1 = AgeGateCache.getResponse(user.uid)
                    if (i1 != -1) {
                        user.ageGatePostAction = i1
                        user.ageGateAction = pass.value
                    }
                }
            }
            // User mode is restored only when the queried user has mode 0. The Bundle must then be
            // non-null as well.
            if (user.userMode == 0) {
                val preferences: SharedPreferences = PrefsHelper.getPreferences(ServiceLocator32.context, 0, "aweme_user")
                val i = l0!!.getInt("user_mode", -1)
                // A bundle user_mode of 1 or 2 wins and is written with commit, which is
                // synchronous. Otherwise, a stored 1 or 2 under ftc_user_mode_prefix_ followed by
                // the uid is applied, and any other stored value leaves mode 0.
                if (i != 2 && i != 1) {
                    val i1 = preferences.getInt(StringBuilderUtils.release(StringBuilderUtils.obtain().append("ftc_user_mode_prefix_").append(user.uid)), 0)
                    if (i1 == 2 || i1 == 1) {
                        user.userMode = i1
                    }
                } else {
                    user.userMode = i
                    preferences.edit().putInt(StringBuilderUtils.release(StringBuilderUtils.obtain().append("ftc_user_mode_prefix_").append(user.uid)), i).commit()
                }
            }
            val o = LoginMethodManager.instance
            o.updateUser(user)
            // After the login-method manager has been updated with the user, the first login
            // method for this uid is saved. This happens only when the list is non-empty and its
            // first element is non-null.
            val list: List<BaseLoginMethod> = o.getLoginMethods(user.uid)
            if (!list.isEmpty() && ListProtector.get(list, 0) != null) {
                LoginMethodSaver.save(ListProtector.get(list, 0), null)
            }
        } catch (fk: ApiException4) {
            throw fk
        }
        TraceSection.end("UserUtils@bfa1.refreshAwemeUser\$1L")
        return user
    }

    private fun onAccountUserChanged(): Any? {
        val l0 = arg as User?
        TraceSection.begin("AccountUserChangeListener@dc67.onChanged\$1L")
        // arg must be a non-null User, or l0!! throws NullPointerException. All of the work runs
        // under the UserModeSync class lock.
        synchronized(UserModeSync::class.java) {
            val bcw = UserModePrefs()
            // This reads the same ftc_user_mode_prefix_ key that refreshAwemeUser writes. A stored
            // 1 or 2 replaces mode 0, and anything else leaves the user's mode unchanged.
            if (l0!!.userMode == 0) {
                val uid = l0.uid
                val i1 = bcw.preferences.getInt(StringBuilderUtils.release(StringBuilderUtils.obtain().append("ftc_user_mode_prefix_").append(uid)), 0)
                if (i1 == 2 || i1 == 1) {
                    l0.userMode = i1
                }
            }
            val pass = AgeGateAction.PASS
            // A PASS post action is replaced by the cached age-gate response when one exists,
            // using the same cache that refreshAwemeUser fills.
            if (l0.ageGatePostAction == pass.value) {
                val i1 = AgeGateCache.getResponse(l0.uid)
                if (i1 != -1) {
                    l0.ageGatePostAction = i1
                    l0.ageGateAction = pass.value
                }
            }
            val usFtc = AgeGateAction.US_FTC
            // When the post action equals US_FTC, kids mode is shown on the current activity.
            if (l0.ageGatePostAction == usFtc.value) {
                val activity = ActivityProvider.getCurrentActivity()
                ComplianceServiceProvider.ftcService().showKidsMode(activity)
            }
            if (!AppLogHeaderGate.isSkipped()) {
                val bundle = Bundle()
                bundle.putInt("user_mode", l0.userMode)
                bundle.putInt("user_period", l0.userPeriod)
                // is_kids_mode is 1 exactly when the post action equals US_FTC. For example, mode
                // 2, period 0 and a US_FTC post action give the header 2, 0, 1.
                bundle.putInt("is_kids_mode", if (l0.ageGatePostAction != usFtc.value) 0 else 1)
                AppLog.setCustomerHeader(bundle)
            }
            // The IM user update is wrapped so that any Throwable it raises is caught. Such a
            // failure does not end this job or leave the lock held.
            try {
                val imUserService: ImUserService = ServiceLocator.getImService(false).imUserService
                imUserService.updateUser(FollowStatusHelper2.toImUser(l0))
            } catch (e: Throwable) {
            }
        }
        TraceSection.end("AccountUserChangeListener@dc67.onChanged\$1L")
        return null
    }

    private fun preloadPushCache(): Any? {
        TraceSection.begin("PushCacheLoader@974.preloadCacheAsync\$1")
        val l0 = arg as Aweme?
        val service = pluggableSpi(FeedCommonService::class.java)
        // The feed service is optional. When it is absent nothing happens, and a null Aweme is
        // passed on unchanged.
        service?.preloadAweme(l0)
        TraceSection.end("PushCacheLoader@974.preloadCacheAsync\$1")
        return Unit
    }
}
