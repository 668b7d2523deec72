/*
 * Binds quick external share behaviour to a feed video cell by keeping the bound VideoItemParams,
 * obtaining several view models through ViewModelDelegate and subscribing to their events in
 * onCreate. Two subscriptions lead to showing the button. A self-video share event starts
 * tryToShowQSBForSelfAwemeShare, and a play-duration event starts tryToUpdatePendingState; the
 * play-duration event is only subscribed when the setting for the current login state is positive.
 * Both paths make their decision on the IO dispatcher and then ask SchemeRouter to show the button
 * for the host resolved from the progress holder. onBind must run before these events arrive,
 * because both handlers read the stored params and do nothing while they are null.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.feed.adapter.VideoEventDispatchViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.StatePassingVM
import com.ss.android.ugc.aweme.feed.assem.share.GuideSelfAwemeEventViewModel
import com.ss.android.ugc.aweme.feed.assem.share.InterceptorEventViewModel
import com.ss.android.ugc.aweme.feed.assem.share.quickexternalshare.QuickExternalShareVM
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QuickExternalShareAssem(private val lifecycle: Lifecycle) :
    BaseBindable("bottom_button_quick_external_share") {

    override fun getLifecycle(): Lifecycle = lifecycle

    /**
     * Set by onBind and read by the event handlers; it stays null until the first bind.
     */
    private var videoItemParams: VideoItemParams? = null
    private var stateHelper: QuickShareStateHelper? = null

    val quickShareVM: QuickExternalShareVM by ViewModelDelegate(this, QuickExternalShareVM::class, 3)

    private val holderVM by ViewModelDelegate(this, VideoViewModel::class, 4)

    private val interceptEventVM by ViewModelDelegate(this, InterceptorEventViewModel::class, 5)

    private val eventDispatchVM by ViewModelDelegate(this, VideoEventDispatchViewModel::class, 6)

    private val guideSelfAwemeEventViewModel by ViewModelDelegate(this, GuideSelfAwemeEventViewModel::class, 7)

    private val statePassingVM by ViewModelDelegate(this, StatePassingVM::class, 8)

    private val videoPlayVM by ViewModelDelegate(this, VideoPlayViewModel::class, 1)

    private val videoEventVM by ViewModelDelegate(this, VideoEventDispatchViewModel::class, 2)

    override fun onBind(data: Any?) {
        videoItemParams = data as VideoItemParams?
    }

    override fun onCreate() {
        stateHelper = QuickShareStateHelper(this)
        selectSubscribe(holderVM, HolderSelectedEventProperty) {
        }
        selectSubscribe(holderVM, HolderUnselectedEventProperty) {
        }
        selectSubscribe(eventDispatchVM, ShareAwemeStartEventProperty) {
        }
        selectSubscribe(eventDispatchVM, ExternalShareEventProperty) {
        }
        selectSubscribe(guideSelfAwemeEventViewModel, GuideSelfAwemeShareEventProperty) {
            tryToShowQSBForSelfAwemeShare(videoItemParams, "")
        }

        if (QsbDiggSetting.isEnabled()) {
            selectSubscribeLogged(videoEventVM, DiggEventProperty) {
            }
        }

        // Player events are only watched for guests, and only when the guest setting is positive.
        if (!AccountProxyService.userService().isLogin && GuestPlayEventSetting.setting.value > 0) {
            selectSubscribeLogged(videoEventVM, PlayerEventProperty) {
            }
        }

        // Guests and logged-in users each have their own play-duration switch
        if ((!AccountProxyService.userService().isLogin && GuestPlayDurationSetting.setting.value > 0) ||
            (AccountProxyService.userService().isLogin && LoginPlayDurationSetting.setting.value > 0)
        ) {
            selectSubscribe(videoPlayVM, PlayDurationEventProperty) {
                // Uses the params stored at bind time, so an event that arrives before onBind is
                // ignored.
                videoItemParams?.let {
                    tryToUpdatePendingState(it, "")
                }
            }
        }

        selectSubscribe(statePassingVM, AnyAssemShowEventProperty) {
        }
    }

    fun tryToUpdatePendingState(videoItemParams: VideoItemParams, extra: String) {
        // Each call launches a coroutine on a new main-thread scope; isUpdatingPendingState is set
        // for the coroutine's duration and cleared on both exit paths.
        CoroutineScope(Dispatchers.Main).launch {
            quickShareVM.isUpdatingPendingState = true
            // Stores the params bound to this instance, not the argument, in the holder's
            // extraInfo under this key.
            progressHolder?.extraInfo?.put("video_item_params", this@QuickExternalShareAssem.videoItemParams)
            var pendingInfo: QsbPendingInfo? = null
            // QsbPendingInfo.load runs on the IO dispatcher, and a null result means there is
            // nothing to show. The loaded value is captured in pendingInfo, but only whether it is
            // null is used.
            val shouldShow = withContext(Dispatchers.IO) {
                pendingInfo = QsbPendingInfo.load(extra, videoItemParams)
                pendingInfo != null
            }
            if (!shouldShow) {
                quickShareVM.isUpdatingPendingState = false
                return@launch
            }
            // If no host can be resolved, the button is skipped, but the flag below is still
            // cleared.
            val host = progressHolder?.cellContext?.invoke()?.let { ParamsSupervisorHelper.resolve(it) }
            if (host != null) {
                SchemeRouter.instance.showQuickShareButton(
                    videoItemParams.aweme, host, videoItemParams.mEventType
                ) { }
            }
            quickShareVM.isUpdatingPendingState = false
        }
    }

    companion object QuickShareAccessor {

        /**
         * Returns the first QuickExternalShareVM among the holder's extraInfo values. It returns
         * null if the holder, its map or any such value is missing, and when there are several,
         * the map's iteration order decides which one is returned.
         */
        fun getQuickShareVm(holder: PreviewProgressHolder?): QuickExternalShareVM? =
            holder?.extraInfo?.values?.filterIsInstance<QuickExternalShareVM>()?.firstOrNull()
    }
}
