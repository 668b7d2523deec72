/*
 * Builds a badge bitmap from the emoji text on the calling coroutine's dispatcher, then switches
 * to the main dispatcher so the host view receives the bitmap there.
 */
package app.ui

import app.ui.BadgeBitmapFactory
import app.EmojiHost
import com.ss.android.ugc.aweme.social.sticker.editcomponent.interactiveemoji.InteractiveEmojiStickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun InteractiveEmojiStickerView.loadInteractiveEmoji(emojiContent: String, emojiView: EmojiHost) {
    // 生成 badge Bitmap，再回主线程给 View 赋值。
    val bitmap = BadgeBitmapFactory.createBadgeBitmap(emojiContent)
    withContext(Dispatchers.Main) {
        emojiView.setImageBitmap(bitmap)
    }
}
