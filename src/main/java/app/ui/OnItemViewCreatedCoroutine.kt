/*
 * Asks the AI self-sticker service to refresh its stickers, with the call wrapped in a begin/end
 * trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun onItemViewCreatedCoroutine() {
    TraceLogger.begin("AISelfStickerPageCell@b630.onItemViewCreated\$8\$1")
    val imAiSelfStickerService = IMStickerApi.instance.imStickerService.imAiSelfStickerService
    imAiSelfStickerService.refreshStickers()
    TraceLogger.end("AISelfStickerPageCell@b630.onItemViewCreated\$8\$1")
}
