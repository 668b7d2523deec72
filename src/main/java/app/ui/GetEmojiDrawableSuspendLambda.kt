/*
 * Resolves an emoji drawable for the atlas key and reports it to the listener, inside one trace
 * section. A bitmap-cache hit is wrapped in a BitmapDrawable at once, while a miss first loads the
 * drawable on the background dispatcher.
 */
package app.ui

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import com.bytedance.android.livesdk.comment.emoji.OnlineDrawableEmojiResourceManager
import kotlinx.coroutines.withContext

class GetEmojiDrawableSuspendLambda(
    val manager: OnlineDrawableEmojiResourceManager,
    val emojiAtlasKey: String,
    val listener: DrawableLoadListener,
    val resources: Resources
) {

    // Uses the cached bitmap when present, otherwise loads the drawable in the background.
    suspend fun invoke() {
        TraceSection.begin("OnlineDrawableEmojiResourceManager@2e65.getEmojiDrawable\$1")
        val cached = manager.bitmapCache.get(emojiAtlasKey)
        if (cached != null) {
            // The cache is read a second time here, so if the entry is gone by then the listener
            // gets null.
            listener.onDrawableLoaded(manager.bitmapCache.get(emojiAtlasKey)?.let { BitmapDrawable(
                resources, it) })
            TraceSection.end("OnlineDrawableEmojiResourceManager@2e65.getEmojiDrawable\$1")
            return
        }
        val drawable = withContext(  Dispatchers2.background) {
                    LoadEmojiDrawableBlock(manager, emojiAtlasKey, resources).invoke()
        }
        listener.onDrawableLoaded(drawable)
        TraceSection.end("OnlineDrawableEmojiResourceManager@2e65.getEmojiDrawable\$1")
    }
}
