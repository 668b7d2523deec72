/*
 * Opens the in-punishment settings sheet and lets the anchor close it, read the linked player
 * count or start a new showdown. Like the ongoing sheet, it keeps one dialog in
 * anchorWidget.punishmentDialog and clears it on dismiss. startShowdown reads the view model's
 * current config and content, then closes the sheet.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.ui.settings.GuestShowdownInPunishmentSettingsDialog

class PunishmentSettingsController(val anchorWidget: GuestShowdownAnchorWidget) :
    ShowdownSettingsActions {

    override fun onStart() {
        if (anchorWidget.punishmentDialog?.isVisible == true) return
        val dialog = GuestShowdownInPunishmentSettingsDialog(
            anchorWidget.dataChannel,
            anchorWidget.resolveFlag(true),
            anchorWidget.resolveOptions(),
            anchorWidget.punishmentState.value
        )
        dialog.dismissCallback = { anchorWidget.punishmentDialog = null }
        anchorWidget.punishmentDialog = dialog
        anchorWidget.openSheetDialog(dialog, "GuestShowdownInPunishmentSettingsDialog")
    }

    override fun closeSheet() {
        // The view model state is reset before the sheet closes.
        anchorWidget.viewModel?.resetState(0)
        anchorWidget.sheetFragment?.close(1)
    }

    override fun getPlayerCount(): Int {
        // A missing view model, player list or list value all count as zero players.
        return anchorWidget.viewModel?.linkPlayers?.value?.size ?: 0
    }

    override fun startShowdown(callback: ShowdownCallback) {
        anchorWidget.viewModel?.let { viewModel ->
            val config = viewModel.showdownConfig.value
            // With no config loaded nothing is launched, yet the sheet below still closes.
            if (config != null) {
                val content = viewModel.getContent()
                viewModel.launchShowdown(
                    config.duration,
                    config.loserNum,
                    content?.playId ?: 0L,
                    true,
                    callback,
                    null
                )
            }
        }
        anchorWidget.sheetFragment?.close(1)
    }
}
