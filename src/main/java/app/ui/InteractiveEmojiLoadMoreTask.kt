/*
 * Fetches the next page of the viewer list from a cursor and resumes the waiting coroutine with
 * the result. List type 5 uses the paged fetch with a fixed page size of 20. Any other type uses
 * the cursor-only fetch. Both pass an empty sticker list.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class InteractiveEmojiLoadMoreTask(
    private val manager: EmojiStickerListSheet,
    private val resultCallback: Continuation<ApiResult<Long>>,
    private val cursor: Long
) {
    suspend fun invoke() {
        TraceLogger.begin("InteractiveEmojiReactionManager@dd94.initPowerList\$1\$onLoadMore\$1")
        val result = if (manager.listType != 5) {
            manager.getViewerFetcher().fetchViewerList(emptyList(), cursor)
        } else {
            manager.getViewerFetcher().fetchViewerListPage(cursor, 20L, emptyList())
        }
        // If the fetch throws, the continuation is never resumed and the trace end marker is
        // skipped.
        resultCallback.resume(result)
        TraceLogger.end("InteractiveEmojiReactionManager@dd94.initPowerList\$1\$onLoadMore\$1")
    }
}
