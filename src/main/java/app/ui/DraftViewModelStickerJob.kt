/*
 * Runs one sticker update for a draft as a suspend call, wrapped in begin and end trace markers
 * that share one label.
 */
package app.ui

import com.ss.android.ugc.aweme.editSticker.model.StickerItemModel

/**
 * Coroutine body that updates the stickers of [draftHelper].
 */
class DraftViewModelStickerJob(
    val draftHelper: DraftHelper,
    val stickers: List<StickerItemModel>
) {

    suspend fun run(): Any? {
        TraceLogger.begin("DraftViewModel@38a5.updateSticker\$isDownload\$1")
        // Delegates to the updater held on the DraftHelper companion; its result is returned
        // unchanged.
        val result = DraftHelper.stickerUpdater.updateStickers(draftHelper, stickers)
        TraceLogger.end("DraftViewModel@38a5.updateSticker\$isDownload\$1")
        return result
    }
}
