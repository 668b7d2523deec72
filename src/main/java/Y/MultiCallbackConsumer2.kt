/*
 * One consumer class serves nine unrelated subscription callbacks. The kind value picks the
 * handler, and target holds whatever that handler casts it to: a drawer dialog, a paid-room
 * dialog, a subscribe mask-layer view model, a weak reference to an admin callback, a feed pager,
 * or a room stats view model. The enabled flag means something different in each handler. Because
 * target is untyped, a kind that does not match the target's type fails with ClassCastException
 * when the first value arrives.
 */
package Y

import app.ui.AdminListCallback
import common.ApiException4
import app.ui.ApiServerException
import common.Consumer2
import app.ui.DisplayUtils3
import app.ui.ErrorLoggerFactory
import app.ui.ErrorToaster
import app.ui.FeedPager2
import app.ui.FlagTimeConfig
import app.ui.PreviewLiveContextData
import common.ResourceHelper
import common.RoomStatsResponse
import app.ui.ServiceLocator26
import common.ToastUtils
import app.ui.TraceLogger
import com.bytedance.android.feed.api.ILiveFeedApiService
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.drawerfeed.LiveDrawerDialogV3
import com.bytedance.android.livesdk.drawerfeed.tab.DrawerTabsItem
import com.bytedance.android.livesdk.live.data.RoomStatsViewModel
import com.bytedance.android.livesdk.livesetting.ModeratorAddFailAppendToastSetting
import com.bytedance.android.livesdk.mvp.PaidRoomCheckDialog
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.adapter.widget.masklayer.subscribe.SubscribeMaskLayerVM
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import webcast.api.room.PreviewTimeReportResponse

class MultiCallbackConsumer2(
    private val target: Any,
    private val enabled: Boolean,
    private val kind: Int
) : Consumer2 {
    /**
     * Kinds outside 0 to 8 are ignored. Kinds 7 and 8 skip tracing and delegate straight to
     * RoomStatsViewModel.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> handleTabResponse(o)
            1 -> handleTabError()
            2 -> handlePaidRoomError()
            3 -> handlePreviewTimeResponse(o)
            4 -> handlePreviewTimeError()
            5 -> handleAdminError(o)
            6 -> handleSearchLoad()
            7 -> handleStatsResponse(o)
            8 -> handleStatsError(o)
        }
    }

    private fun handleTabResponse(o: Any?) {
        TraceLogger.begin("LiveDrawerDialogV3@d1bf.getTabData\$dispose\$1")
        val response = o as BaseListResponse<*>
        val dialog = target as LiveDrawerDialogV3
        // The list is stored before branching, so the enabled branch below reads back this same
        // list through dialog.tabData.
        dialog.tabData = response.data
        // When enabled is false, the tabs are bound right away. When it is true, nothing is bound
        // here, and only the first tab is checked to decide whether the feed service should
        // prepare the "game" tab.
        if (!enabled) {
            dialog.bindTabs(response.data, enabled)
        } else {
            val tabs = dialog.tabData
            if (tabs != null && tabs.isNotEmpty()) {
                // Index 0 exists because the emptiness check above has already passed.
                val first = ListProtector.get(tabs, 0) as DrawerTabsItem
                if ("game" == first.tabType) {
                    ServiceLocator26.getService(ILiveFeedApiService::class.java).prepareTab(dialog.activity, "game")
                }
            }
        }
        TraceLogger.end("LiveDrawerDialogV3@d1bf.getTabData\$dispose\$1")
    }

    private fun handleTabError() {
        TraceLogger.begin("LiveDrawerDialogV3@d1bf.getTabData\$dispose\$2")
        // On error, tabs are bound as null only when enabled is false, which mirrors the success
        // path, where binding also happens only in that case.
        if (!enabled) {
            (target as LiveDrawerDialogV3).bindTabs(null, enabled)
        }
        TraceLogger.end("LiveDrawerDialogV3@d1bf.getTabData\$dispose\$2")
    }

    private fun handlePaidRoomError() {
        TraceLogger.begin("PaidRoomCheckDialog@f81a.initData\$queryRoomData\$2")
        // The loading view is given visibility 8 first on every error. loadError runs only when
        // enabled is false, while loadErrorMsg runs in both cases.
        DisplayUtils3.setVisibility((target as PaidRoomCheckDialog).getLoadingViewFromXml(), 8)
        if (!enabled) {
            (target as PaidRoomCheckDialog).loadError()
        }
        (target as PaidRoomCheckDialog).loadErrorMsg()
        TraceLogger.end("PaidRoomCheckDialog@f81a.initData\$queryRoomData\$2")
    }

    private fun handlePreviewTimeResponse(o: Any?) {
        TraceLogger.begin("SubscribeMaskLayerVM@ab82.reportPreViewTime\$1\$subscribe\$1")
        val response = o as BaseResponse<*>
        // When enabled is false, the whole response is ignored.
        if (enabled) {
            val data = response.data as PreviewTimeReportResponse.ResponseData?
            val remainTime = data?.remainPreviewTimeMs ?: 0L
            val vm = target as SubscribeMaskLayerVM
            vm.currentPreviewTime = remainTime
            // For example, a remaining time of 30000 sets currentPreviewTime, sets the room's
            // allowPreviewTime to 30000, sets liveSubOnly to 1, and publishes FlagTimeConfig(true,
            // 30000). A value of 0 or less only hides the preview.
            if (remainTime > 0) {
                val ldData = vm.roomState.value as PreviewLiveContextData?
                if (ldData != null) {
                    val room = ldData.roomStruct
                    if (room != null) {
                        room.allowPreviewTime = remainTime
                    }
                }
                // roomState is read a second time, and each room write has its own null guards, so
                // a missing room skips that write but still publishes previewTimeInfo.
                val ldData2 = (target as SubscribeMaskLayerVM).roomState.value as PreviewLiveContextData?
                if (ldData2 != null) {
                    val room2 = ldData2.roomStruct
                    if (room2 != null) {
                        room2.liveSubOnly = 1.toLong()
                    }
                }
                (target as SubscribeMaskLayerVM).previewTimeInfo.value = FlagTimeConfig(true, remainTime)
            } else {
                vm.previewVisible.value = false
            }
        }
        TraceLogger.end("SubscribeMaskLayerVM@ab82.reportPreViewTime\$1\$subscribe\$1")
    }

    private fun handlePreviewTimeError() {
        TraceLogger.begin("SubscribeMaskLayerVM@ab82.reportPreViewTime\$1\$subscribe\$2")
        // A failed report hides the preview only when enabled is true, matching the success path's
        // guard.
        if (enabled) {
            (target as SubscribeMaskLayerVM).previewVisible.value = false
        }
        TraceLogger.end("SubscribeMaskLayerVM@ab82.reportPreViewTime\$1\$subscribe\$2")
    }

    private fun handleAdminError(o: Any?) {
        TraceLogger.begin("AdminManager@fd5f.updateAdmin\$2")
        val error = o as Throwable
        // The special toast appears only when the setting is on, enabled is true, and the error is
        // an ApiServerException with code 59001. Every other combination falls back to the generic
        // error toast with string vw7.
        if (ModeratorAddFailAppendToastSetting.enable() && enabled && error is ApiServerException) {
            if ((error as ApiException4).errorCode == 59001) {
                ToastUtils.show(ResourceHelper.getStringResource(R.string.ufx))
            } else {
                ErrorToaster.showError(ResourceHelper.getHostContext(), error, R.string.vw7)
            }
        } else {
            ErrorToaster.showError(ResourceHelper.getHostContext(), error, R.string.vw7)
        }
        // The callback is held weakly. If it has been collected, the failure notice is skipped,
        // but the toast and the error report still happen.
        val callback = (target as WeakReference<*>).get() as AdminListCallback?
        callback?.onUpdateFailed(error as Exception)
        // The enabled flag decides which event name the error is reported under: add when true,
        // delete when false.
        if (enabled) {
            ErrorLoggerFactory.create("ttlive_add_admin", error).report()
        } else {
            ErrorLoggerFactory.create("ttlive_delete_admin", error).report()
        }
        TraceLogger.end("AdminManager@fd5f.updateAdmin\$2")
    }

    private fun handleSearchLoad() {
        TraceLogger.begin("LiveSearchFeedProvider@c4ae.load\$1\$2")
        val provider = target as FeedPager2
        // The loading flag is cleared before the callback learns the outcome, and enabled is
        // passed to onLoadFinished unchanged.
        provider.isLoading = false
        provider.loadCallback.onLoadFinished(enabled)
        TraceLogger.end("LiveSearchFeedProvider@c4ae.load\$1\$2")
    }

    private fun handleStatsResponse(o: Any?) {
        // The enabled flag and the cast result go straight to the static handler, which does the
        // real work.
        RoomStatsViewModel.onStatsResult(target as RoomStatsViewModel, enabled, o as RoomStatsResponse)
    }

    private fun handleStatsError(o: Any?) {
        RoomStatsViewModel.onStatsError(target as RoomStatsViewModel, enabled, o as Throwable)
    }
}
