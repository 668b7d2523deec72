/*
 * Resolves the sender nickname for a sticker template through the given handler and returns it
 * unchanged, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate
import com.ss.android.ugc.aweme.im.sdk.chat.ui.gif.DefaultStickerClickHandler

internal suspend fun generalStickerClickContinuation(
    handler: DefaultStickerClickHandler,
    template: StickerTemplate
): Any? {
    TraceLogger.begin("DefaultStickerClickHandler@2047.handleGeneralStickerTypeClick$1")
    val result = handler.resolveSenderNickname(template)
    TraceLogger.end("DefaultStickerClickHandler@2047.handleGeneralStickerTypeClick$1")
    return result
}
