/*
 * Feeds the session holder's flow for stickerId into a ChatInputEmitter built from the assem, the
 * id and 1, inside trace markers.
 */
package app.ui

import Y.ChatInputEmitter
import com.ss.android.ugc.aweme.im.sticker.impl.avatarduo.AvatarDuoAssem

suspend fun OnCreateStickerCollector3(cell: AvatarDuoAssem, stickerId: String) {
    TraceLogger.begin("AvatarDuoAssem@83b3.onCreate\$3")
    // A null flow skips collection, so the trace ends at once.
    cell.sessionInfoHolder.getStickerFlow(stickerId)?.collect(ChatInputEmitter(cell, stickerId, 1))
    TraceLogger.end("AvatarDuoAssem@83b3.onCreate\$3")
}
