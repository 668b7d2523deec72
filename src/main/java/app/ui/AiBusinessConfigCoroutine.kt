/*
 * Asks the AI self-sticker service to update its stickers with the flags false and true, inside a
 * trace span.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun aiBusinessConfigCoroutine() {
    TraceLogger.begin("IMAISelfStickerService@a626.getAISelfBusinessLogicConfig\$1\$1")
    IMStickerApi.instance.imStickerService.imAiSelfStickerService.updateAiStickers(false, true)
    TraceLogger.end("IMAISelfStickerService@a626.getAISelfBusinessLogicConfig\$1\$1")
}
