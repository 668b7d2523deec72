/*
 * After a 1-second delay, offers a push guide once a repost finishes, but only if the activity is
 * still usable. When either auth experiment is on, it builds a repost_finish popup config through
 * IUniAuthGuidePopupApi, fills the scene, sub-scene, entry and trigger fields, and shows it.
 * Otherwise it hands off to IPushPermissionApi with a RepostPushCallback bound to the view model
 * and activity. A null, finishing or destroyed activity gets no popup.
 */
package app.ui

import android.app.Activity
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelAuthEdmAndSmsGuideV3
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi
import com.ss.android.ugc.aweme.upvote.publish.UpvotePublishVM
import com.ss.android.ugc.awemepushapi.IPushPermissionApi

class RepostGuideTask(
    private val activity: Activity?,
    private val vm: UpvotePublishVM
) {

    suspend fun run() {
        val traceName = "UpvotePublishVM@b134.tryShowGuideOutPush\$1"
        TraceLogger.begin(traceName)
        DelayHelper2.delay(1000L)
        // Inside run the receiver is the activity, so resolvePage, showPopup and the callback all
        // get it as this.
        activity?.run {
            if (!isFinishing && !isDestroyed) {
                if (   ChannelsAuthRefactorExp.enabled()
                    || ChannelAuthEdmAndSmsGuideV3.enabled() ) {
                    // The return below exits the whole run function, not just the lambda, because
                    // run is inline. That skips the final end call, so the trace is ended here
                    // first.
                    if (UpvotePublishVM.shouldSkipGuide()) {
                        TraceLogger.end(traceName)
                        return
                    }
                    val config = ServiceManager.get()
                        .getService(IUniAuthGuidePopupApi::class.java)
                        .createPopupConfig("repost_finish")
                    config.sceneId = "repost_finish_direct"
                    val page = TuxDialogHelper.resolvePage(this)
                    if (page != null) {
                        val subSceneId = ServiceManager.get()
                            .getService(IUniAuthGuidePopupApi::class.java)
                            .getSubSceneId(page)
                        // The text built here goes through toStringAndRelease, and the log call
                        // below only records the fixed "[Push]" tag.
                        val sb = StringBuilderUtils.newBuilder()
                            .append("EnterFrom: ")
                            .append(vm.getEnterFrom())
                            .append("; TabName: ")
                            .append(subSceneId)
                        StringBuilderUtils.toStringAndRelease(sb)
                        UniAuthLog.logInfo("[Push]")
                        // If no page resolves, subSceneId is left unset and the popup is still
                        // shown.
                        config.subSceneId = subSceneId
                    }
                    // getEnterFrom is read again here, so the config takes the view model's value
                    // at this moment.
                    config.enterFrom = vm.getEnterFrom()
                    config.enterMethod = "direct_repost"
                    config.popupTriggerId = "social_338_repost"
                    config.sysPage = "repost_finish"
                    ServiceManager.get()
                        .getService(IUniAuthGuidePopupApi::class.java)
                        .showPopup(this, null, config)
                } else {
                    // Unlike the favorite flow in PushPermissionPopupTask, this fallback passes
                    // the activity and a callback instead of nulls.
                    ServiceManager.get().getService(IPushPermissionApi::class.java)
                        .tryShowPermissionPopup(
                            this,
                            "repost_finish",
                            RepostPushCallback(
                                vm,
                                this
                            )
                        )
                }
            }
        }
        // This end call is reached on every path except the skip-guide return, including when the
        // activity is null or unusable.
        TraceLogger.end(traceName)
    }
}
