/*
 * Dialog button action for the layout guidance prompt: it dismisses the dialog, requests a layout
 * change through the link-mic manager, and reports a "guidance" click event. Unlike the plain
 * layout-change action, it carries an onConfirm callback that reaches the contract only through
 * the success path.
 */
package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract

class LayoutGuidanceAction : DialogAction {
    private val guestCount: Int
    private val mode: Int
    private val layoutType: Int
    private val count: Int
    private val contract: LayoutSettingContract
    private val onConfirm: () -> Unit

    constructor(
        guestCount: Int,
        mode: Int,
        layoutType: Int,
        count: Int,
        contract: LayoutSettingContract,
        onConfirm: () -> Unit
    ) {
        this.guestCount = guestCount
        this.mode = mode
        this.layoutType = layoutType
        this.count = count
        this.contract = contract
        this.onConfirm = onConfirm
    }

    override fun onClick(dialog: LiveDialog) {
        dialog.dismiss()
        // Passes guestCount and mode as the first two arguments, in that order.
        LinkMicManager.getInstance().action.setLayoutStyle(
            guestCount,
            mode,
            {
                // The success result and onConfirm both go to the contract, so onConfirm is never
                // handed over when the layout change fails.
                contract.notifySeatLayoutChanged(it, onConfirm)
            },
            contract::notifyLayoutChangeFailed
        )
        // The report uses the layoutType and count fields, not the values sent in the layout
        // request.
        GuestSeatEventReporter.reportLayoutChange(layoutType, count, "guidance", "click", "change")
    }
}
