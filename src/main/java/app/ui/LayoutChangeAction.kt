/*
 * Dialog button action that dismisses the dialog, asks the link-mic manager to switch to the
 * chosen layout type and guest count, and routes success or failure back to the layout contract.
 * It also reports a "normal" layout-change click event.
 */
package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract

class LayoutChangeAction : DialogAction {
    private val layoutType: Int
    private val guestCount: Int
    private val contract: LayoutSettingContract

    constructor(layoutType: Int, guestCount: Int, contract: LayoutSettingContract) {
        this.layoutType = layoutType
        this.guestCount = guestCount
        this.contract = contract
    }

    override fun onClick(dialog: LiveDialog) {
        dialog.dismiss()
        LinkMicManager.getInstance().action.setLayoutStyle(
            layoutType,
            guestCount,
            contract::notifySeatLayoutChanged,
            contract::notifyLayoutChangeFailed
        )
        // The first reported value is the max guest count for the layout type in the temporary
        // panel settings, or for null when those are absent. The count is sent as guestCount minus
        // one.
        GuestSeatEventReporter.reportLayoutChange(
            contract.maxGuestCount(contract.anchorPanelSettingsTemp?.invoke()?.layoutType),
            guestCount - 1, "normal", "click", "change"
        )
    }
}
