/*
 * Runs when the host confirms ending a live broadcast from the end-live dialog. onConfirm first
 * closes the live on the fragment, then calls the interaction service through four chains, and
 * then dismisses the dialog. Optional steps follow, chosen by the constructor values: recording,
 * small-window reporting for endType 1, a room service call for endType 4, and dismiss-count
 * updates. It ends with logging and reporting, including the elapsed broadcast time.
 */
package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager
import com.bytedance.android.livesdk.broadcast.video.LiveBroadcastFragment
import com.bytedance.android.livesdk.chatroom.model.AnchorPreFinishData
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.bpea.basics.findCert

class EndLiveConfirmListener  constructor(
    private val fragment: LiveBroadcastFragment,
    private val roomType: Int,
    private val endType: Int,
    private val shouldUpdateDismissCount: Boolean,
    private val source: String,
    private val preFinishData: AnchorPreFinishData?,
) : DialogConfirmAction {

    override fun onConfirm(dialog: LiveDialog) {
        FloatWindowUtils.hasEnteredBackground = true

        fragment.confirmCloseLive(0, findCert("bpea-453", 1476788483))
        ServiceLocator.get(IInteractService::class.java).Mx2()
            .LIZ().LLILZ()
        ServiceLocator.get(IInteractService::class.java).Mx2()
            .LIZ().LLJJJJLIIL()
        ServiceLocator.get(IInteractService::class.java).Mx2()
            .LIZ().LJJLL(fragment.EP())
        ServiceLocator.get(IInteractService::class.java).Mx2()
            .LIZ().LJJLIIIJJI(roomType)

        dialog.dismiss()

        // orFalse treats a missing config or flag as false, so recording is skipped in that case.
        if (fragment.AP().liveRecordConfig?.canRecord.orFalse()) {
            LiveRecordManager.LJ("live_end", true, true)
        }
        // Reported only when endType is 1 and the float-window check also passes.
        if (endType == 1 && FloatWindowUtils.shouldShowFloatWindowOnBackground(fragment.context, fragment.dataChannel)) {
            FloatWindowUtils.reportSmallWindowPopup("click", "end_now")
        }
        if (endType == 4) {
            LiveSdkServices.getRoomService().Mh1(1)
        }
        if (shouldUpdateDismissCount) {
            ServiceLocator.get(ISubscribeService::class.java).fh()
            FansClubPopupHelper.updateDismissCount(true)
        }
        LiveSdkServices.getBgmService().prepareEndBGM()
        fragment.reportStickerEvent(endType, 1)
        LiveBroadcastApplogHelper.INSTANCE.logEvent("t_end_alert_click")
        // Elapsed whole seconds since start, for example 90500 ms becomes 90; it is 0 when
        // startTimeMillis was never set.
        fragment.reportCloseLiveDialog("click", endType, "end_live", source, preFinishData?.metricsMap, if (fragment.startTimeMillis != 0L) (System.currentTimeMillis() - fragment.startTimeMillis) / 1000 else 0L)
        fragment.trackTaskEvent(endType, "tiktokec_popup_click", source, "i", "l", "ly_compulsive_retention")
    }
}
