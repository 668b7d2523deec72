/*
 * Brackets the general sticker click in a trace section and reads the sticker from typeOnClick at
 * call time.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.adapter.OnClickHandlerImpl

// Suspend task: delegates to handleGeneralSticker and returns its result
class GeneralStickerOnClickTask(private val impl: OnClickHandlerImpl, private val typeOnClick: GeneralStickerTypeOnClick) {
    suspend fun handle(): Any? {
        TraceSection.begin("OnClickHandlerImpl@7986.handleGeneralStickerOnClick\$1")
        // The result is held in a local so the section can be ended before it is returned.
        val result = impl.handleGeneralSticker(typeOnClick.sticker)
        TraceSection.end("OnClickHandlerImpl@7986.handleGeneralStickerOnClick\$1")
        return result
    }
}
