/*
 * Inside a trace span, updates the AI self-sticker service with the flags true and false when a
 * creation status message arrives.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun receiveCreationStatusCoroutine() {
    TraceLogger.begin("IMStickerMessageService@3d25.onReceiveCreationStatusMessage\$1\$1")
    val imAiSelfStickerService = IMStickerApi.instance.imStickerService.imAiSelfStickerService
    imAiSelfStickerService.updateAiStickers(true, false)
    TraceLogger.end("IMStickerMessageService@3d25.onReceiveCreationStatusMessage\$1\$1")
}
