package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.ManageAISelfCell

/**
 * Runs the AI self sticker service call with two callbacks bound to the cell.
 */
internal object ManageAISelfDeleteJob {
    suspend fun run(cell: ManageAISelfCell) {
        logBlockEnter("ManageAISelfCell@5558.showDeleteStickerDialog\$1\$1\$1")
        // The content lambda shows the cell's delete confirmation; the error lambda refetches the
        // cell's sticker list.
        IMStickerApi.instance.imService.imAiSelfStickerService.runWithConfirm(
            content = { cell.showDeleteConfirmDialog() },
            error = { cell.fetchStickerList() }
        )
        logBlockExit("ManageAISelfCell@5558.showDeleteStickerDialog\$1\$1\$1")
    }
}
