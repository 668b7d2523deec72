package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell

/**
 * While the cell is loading, waits the configured polling interval and then refreshes the AI self stickers.
 */
internal object AISelfStickerPollingJob {
    suspend fun run(cell: AISelfStickerPageCell) {
        logBlockEnter("AISelfStickerPageCell@b630.startPollingState\$1")
        // Checked only before each wait, so one more refresh can run after loading ends.
        while (cell.loadingState.isLoading()) {
            // Reread every pass, so a changed interval applies from the next wait.
            val hiddenConfig = SelfStickerConfig.config
            delay(hiddenConfig.pollingIntervalMs)
            IMStickerApi.instance.imService.imAiSelfStickerService.updateAiStickers(false, false)
        }
        logBlockExit("AISelfStickerPageCell@b630.startPollingState\$1")
    }
}
