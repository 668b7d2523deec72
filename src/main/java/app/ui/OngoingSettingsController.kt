/*
 * Opens the ongoing-showdown settings sheet for the anchor and asks the host to confirm ending the
 * showdown. showSettings keeps at most one settings dialog by storing it in
 * anchorWidget.ongoingDialog and clearing that field on dismiss. showConfirmDialog builds an alert
 * that only closes through its buttons, and its positive button calls endShowdown on the view
 * model.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.ui.settings.GuestShowdownOngoingSettingsDialog
import com.ss.android.ugc.tiktok.lite.R

class OngoingSettingsController(val anchorWidget: GuestShowdownAnchorWidget) :
    OngoingSettingsActions {

    override fun showSettings() {
        // A still-visible stored dialog blocks a second one; a hidden or null one lets a new
        // dialog replace it.
        if (anchorWidget.ongoingDialog?.isVisible == true) return
        val dialog = GuestShowdownOngoingSettingsDialog(
            anchorWidget.dataChannel,
            anchorWidget.resolveFlag(false),
            anchorWidget.resolveOptions(),
            anchorWidget.ongoingState.value
        )
        // The callback is set before the dialog is shown, so the guard above never sees a
        // dismissed dialog.
        dialog.dismissCallback = { anchorWidget.ongoingDialog = null }
        anchorWidget.ongoingDialog = dialog
        anchorWidget.openSheetDialog(dialog, "GuestShowdownOngoingSettingsDialog")
    }

    override fun showConfirmDialog() {
        val dialog = AlertDialogBuilder(anchorWidget.context).apply {
            setTitle(R.string.vj_)
            setMessage(R.string.vj8)
            setPositiveButton(R.string.vj9) { _, _ ->
                anchorWidget.viewModel?.endShowdown()
            }
            setNegativeButton(R.string.vj7, SheetDismissAction)
            // Back presses and outside taps cannot close it, so the host must pick a button.
            cancelable = false
        }.build()
        ViewUtils5.showDialog(dialog)
    }
}
