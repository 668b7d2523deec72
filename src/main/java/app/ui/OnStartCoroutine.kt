/*
 * Inside one trace span, updates the AI self-sticker service with the flags false and false, then
 * calls onResume on it, in that order.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun onStartCoroutine() {
    TraceLogger.begin("AISelfStickerPageCell@b630.onStart\$1")
    val imAiSelfStickerService = IMStickerApi.instance.imStickerService.imAiSelfStickerService
    imAiSelfStickerService.updateAiStickers(false, false)
    IMStickerApi.instance.imStickerService.imAiSelfStickerService.onResume()
    TraceLogger.end("AISelfStickerPageCell@b630.onStart\$1")
}
