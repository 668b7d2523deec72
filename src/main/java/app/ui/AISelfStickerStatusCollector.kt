package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.adapter.powercells.AISelfStickerPageCell

/**
 * Collects the AI self sticker status flow for the given cell; the flow never completes.
 */
internal object AISelfStickerStatusCollector {
    suspend fun run(cell: AISelfStickerPageCell) {
        logBlockEnter("AISelfStickerPageCell@b630.onItemViewCreated\$10\$1")
        // Every status is ignored; this call ends only when the flow completes or the coroutine is
        // cancelled.
        IMStickerApi.instance.imService.imAiSelfStickerService.status.collect {}
    }
}
