/*
 * Collects all online small emoji on the background dispatcher and hands the list to the callback,
 * all inside one trace section.
 */
package app.ui

import com.bytedance.android.livesdk.comment.emoji.OnlineDrawableEmojiResourceManager
import kotlinx.coroutines.withContext

class GetAllOnlineSmallEmojiSuspendLambda(
    val callback: ResultCallback<List<SmallEmoji>, Unit>,
    val manager: OnlineDrawableEmojiResourceManager
) {

    suspend fun invoke() {
        TraceSection.begin("OnlineDrawableEmojiResourceManager@2e65.getAllOnlineSmallEmoji\$1")
        val result = withContext(  Dispatchers2.background) {
            val b =FetchAllSmallEmojiBlock(manager).invoke()
            b }
        // The callback runs back on the caller's context, after withContext returns.
        callback.apply(result)
        TraceSection.end("OnlineDrawableEmojiResourceManager@2e65.getAllOnlineSmallEmoji\$1")
    }
}
