/*
 * Preloads emoji resources for the given list on the background dispatcher, suspending until that
 * block finishes so the trace section covers the whole load.
 */
package app.ui

import com.bytedance.android.livesdk.comment.emoji.OnlineDrawableEmojiResourceManager
import kotlinx.coroutines.withContext

class PreloadEmojiResSuspendLambda(
    val emojiList: List<String>,
    val manager: OnlineDrawableEmojiResourceManager
) {

    suspend fun invoke() {
        TraceSection.begin("OnlineDrawableEmojiResourceManager@2e65.preloadEmojiRes\$1")
        withContext(Dispatchers2.background) { PreloadEmojiResBlock(emojiList, manager).invoke() }
        TraceSection.end("OnlineDrawableEmojiResourceManager@2e65.preloadEmojiRes\$1")
    }
}
