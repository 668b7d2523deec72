/*
 * Routes a dialog's dismiss event to one of five handlers chosen by kind. Target and extra are
 * cast to the types each branch expects. Branch 0 marks a shared-background controller's result as
 * 1. Branches 1 and 2 report 2 or 1 to a callback and then null the widget's dialog field. Branch
 * 3 dismisses a callback and logs a click label by dismiss cause, and branch 4 may open a panel.
 * Any other kind does nothing.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.android.live.liveinteract.api.ShowNoticeBoardManagePanel
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.base.BaseVmWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.sheet.sheet.TuxSheet

// One dismiss listener shared by several owners; kind selects which owner's logic runs.
class DismissDispatcher6(
    var target: Any?,
    var extra: Any?,
    val kind: Int,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        when (kind) {
            0 -> {
                // A null channel skips the whole branch, so extra is cast only when a channel is
                // present.
                val dc = target as DataChannel?
                if (dc != null) {
                    val ctrl = (extra as MultiGuestSharedBgAnchorViewModel)
                        .getShareBgChannel(dc)?.controller
                    ctrl?.setDismissResult(1)
                }
            }
            1 -> {
                val action = (target as BaseVmWidget).showListDialog?.closeReason
                // OTHER or the cancel button gives 2. Any other reason gives 1, including a null
                // reason when showListDialog is already null.
                val result = if (action == CloseReason2.OTHER || action == CloseReason2.CANCEL_BUTTON) 2 else 1
                (extra as ResultCallback68?)?.onResult(result)
                (target as BaseVmWidget).showListDialog = null
            }
            2 -> {
                val w = target as BaseVmWidget
                val dlg = w.countdownDialog
                // With no countdown dialog no callback fires, but the field is still cleared
                // below.
                if (dlg != null) {
                    val cb = extra as ResultCallback68?
                    if (dlg.endType == CountdownEndType.OTHER && w.maskCallbacks != null) {
                        // The config is re-sent only for an OTHER end with mask callbacks present;
                        // a null handler skips the send.
                        val cfg = dlg.buildConfig()
                        CountDownServiceHelper.getAudienceSeiHandler()?.sendCountdownConfig(cfg)
                    }
                    // Same mapping as kind 1: OTHER gives 2, every other end type gives 1.
                    cb?.onResult(if (dlg.endType == CountdownEndType.OTHER) 2 else 1)
                }
                (target as BaseVmWidget).countdownDialog = null
            }
            3 -> {
                (target as DismissCallback2).dismiss()
                val ctrl = TuxSheet._pnsPageId
                // The callback's dismiss always runs first. CloseAction2 or ReasonBack then logs
                // "click_background", ChatSheetSource logs "click_close_button", and any other
                // cause logs nothing.
                when (DialogUtils5.getDismissCallback(di)) {
                    CloseAction2, ReasonBack -> {
                        (extra as MultiAccountPushGuide).trackClick("click_background")
                    }
                    ChatSheetSource -> {
                        (extra as MultiAccountPushGuide).trackClick("click_close_button")
                    }
                }
            }
            4 -> {
                // The manage panel opens only when the dialog has no notice board.
                if (!(target as BottomDialog2).hasNoticeBoard) {
                    (extra as ZoomAnchorPresenter).presenter.panelManager
                        .show(ShowNoticeBoardManagePanel::class.java)
                }
            }
        }
    }
}
