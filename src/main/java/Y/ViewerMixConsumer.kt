/*
 * Routes one incoming value to one of six handlers, chosen by the index fixed at construction,
 * using three captured slots whose types depend on the branch. Most branches turn a network
 * response into view-model state, list contents or callbacks. Branch 3 instead reacts to a boolean
 * by opening a settings screen at most once per service instance. Every branch wraps its work in
 * TraceLogger.begin and end calls with the same label. An index outside 0..5 does nothing.
 */
package Y

import app.ui.ApiCallHooks
import common.Consumer2
import common.Continuation
import app.ui.EncodedText
import app.ui.EventBus2
import app.ui.IntentLauncher
import app.ui.PowerList
import app.ui.StringListEvent
import app.ui.TraceLogger
import app.ui.ValueBox
import app.ui.ViewAllPlaylistListItem

import android.content.Context
import android.content.Intent

import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.comment.viewerlist.model.ViewerListResponse
import com.ss.android.ugc.aweme.comment.viewerlist.viewmodel.VideoViewerListVM
import com.ss.android.ugc.aweme.detail.component.biz.TrashBinBottomComponent
import com.ss.android.ugc.aweme.mix.api.response.MixDetailResponse
import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosManageViewModel
import com.ss.android.ugc.awemepushlib.interaction.NotificationSettingPageAuthGuideServiceImpl

import kotlin.jvm.internal.AwS213S0300000_2
import kotlin.jvm.internal.AwS94S0400000_2

/**
 * Consumer shared by several callers; [index] selects which captured callback runs.
 */
class ViewerMixConsumer(
    var capture0: Any?,var capture1: Any?,var capture2: Any?,
    val index: Int
): Consumer2 {
    override fun accept(p0: Any?) {
        when(index) {
            0 -> {
                TraceLogger.begin("VideoViewerListVM@1c66.config$1\$onRefresh$2")
                // The list passed on is read from the box when the response arrives, not when the
                // request was made, and it may be null.
                var p = (p0 as ViewerListResponse)
                (capture0 as VideoViewerListVM).handleViewerResponse(
                    p,
                    (capture1 as Continuation<Boolean?>),
                    (capture2 as ValueBox<List<*>?>).element
                )
                TraceLogger.end("VideoViewerListVM@1c66.config$1\$onRefresh$2")
            }
            1 -> {
                TraceLogger.begin("TrashBinBottomComponent\$TrashBinRestoreApiManager@90b1.trashBinRestore$1")
                var p = (p0 as TrashBinBottomComponent.TrashBinRestoreApiManager.TrashBinUpdateResponse?)
                // e is the list of items asked to be restored. Success requires the recovered list
                // to have the same size. For example, 3 requested and 2 recovered runs
                // failedLayout, and so does a null response or a null list. e must be non-null
                // whenever a list comes back.
                val e = (capture0 as List<*>?)
                val dismissTransUntrashStatus = (capture1 as (() -> Unit)?)
                val failedLayout = (capture2 as (() -> Unit)?)
                val list = p?.recoverSuccessItems
                if (list != null && list.size == e!!.size) {
                    dismissTransUntrashStatus?.invoke()
                } else {
                    failedLayout?.invoke()
                }
                // The event is posted on both success and failure, and it can carry a null list.
                EventBus2.post(StringListEvent(p?.recoverSuccessItems))
                TraceLogger.end("TrashBinBottomComponent\$TrashBinRestoreApiManager@90b1.trashBinRestore$1")
            }
            2 -> {
                TraceLogger.begin("ViewAllPlaylistFragment@d44b.updatePlaylist$1$1")
                // The item at position capture1 is replaced. Name, id, subtitle, status and badge
                // are copied from the old item. Cover, video count and last-add timestamp come
                // from the response's mixDetail, so they become null when mixDetail is null.
                var p = (p0 as MixDetailResponse)
                ((capture0 as PowerList).state).replaceItem(
                    (capture1 as Int),
                    (capture2 as ViewAllPlaylistListItem).let {
                        ViewAllPlaylistListItem(
                            name = it.playlistName,
                            coverUrl = p.mixDetail?.icon,
                            videoCount = p.mixDetail?.statis?.total,
                            playlistId = it.playlistId,
                            lastAddVideoTimestamp = p.mixDetail?.lastAddVideoTimestamp,
                            subtitle = it.subtitle,
                            status = it.status,
                            badge = it.badge,
                        )
                    }
                )
                TraceLogger.end("ViewAllPlaylistFragment@d44b.updatePlaylist$1$1")
            }
            3 -> {
                TraceLogger.begin("NotificationSettingPageAuthGuideServiceImpl@5e10.openSysNotificationSettingForOppo$1")
                // Nothing happens unless p0 is true and the guide has not been shown. guideShown
                // is set only after the activity is started, so later true values do not open it
                // again. capture0 must be non-null whenever p0 is true.
                val it = (p0 as Boolean)
                val instance = (capture0 as NotificationSettingPageAuthGuideServiceImpl?)
                if (it) {
                    if (!instance!!.guideShown.get()) {
                        val context = (capture1 as Context)
                        val intent = (capture2 as Intent)
                        // The router monitor is notified and the intent is prepared before the
                        // start call, which goes through ApiCallHooks with the encoded text.
                        RouterPageMonitor.INSTANCE.getDispatcher().dispatchActivityOpReached(context, intent, "Context_startActivity_1")
                        IntentLauncher.prepare(intent, context)
                        ApiCallHooks.startActivity(
                            context,
                            intent,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2dv+7a5PH3nxzmANobxXoKP6jm5m8EHW4nJWYn8zvb+bFAOVTi8prZIgJD4xjheG1lLNCVb37YebvTtvQr+RR", null)
                        )
                        (capture0 as NotificationSettingPageAuthGuideServiceImpl).guideShown.set(
                            true
                        )
                    }
                }
                TraceLogger.end("NotificationSettingPageAuthGuideServiceImpl@5e10.openSysNotificationSettingForOppo$1")
            }
            4 -> {
                TraceLogger.begin("MixVideosManageViewModel@b10d.doLoadMore\$result$1")
                val p = (p0 as MixVideosResponse)
                val vm=(capture0 as MixVideosManageViewModel)
                val c=(capture2 as Continuation<Boolean?>)
                vm.vmDispatcher.state
                // hasMore is updated before withState runs, so the state block built from the VM,
                // continuation, response and items sees the new flag. The response is stored in
                // capture1's box afterwards.
                val items = p.mixVideos
                vm.hasMore = p.hasMore
                vm.withState(AwS94S0400000_2(vm, c, p, items, 4))
                (capture1 as ValueBox<Any?>).element = p
                TraceLogger.end("MixVideosManageViewModel@b10d.doLoadMore\$result$1")
            }
            5 -> {
                TraceLogger.begin("MixVideosManageViewModel@b10d.doRefresh\$result$1")
                val p = (p0 as MixVideosResponse)
                val vm=(capture0 as MixVideosManageViewModel)
                // Unlike load-more, this branch does not set hasMore here. The box in capture1
                // gets the response only after withState has been called.
                vm.withState(AwS213S0300000_2(p, vm, (capture2 as Continuation<Boolean?>), 31))
                (capture1 as ValueBox<Any?>).element = p
                TraceLogger.end("MixVideosManageViewModel@b10d.doRefresh\$result$1")
            }
        }
    }
}
