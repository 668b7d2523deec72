/*
 * Reloads the viewer list from cursor 0, filtered by the currently selected stickers, and resumes
 * the waiting coroutine with the result. As in the load-more task, list type 5 uses the paged
 * fetch with a page size of 20.
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class InteractiveEmojiRefreshTask(
    private val resultCallback: Continuation<ApiResult<Long>>,
    private val manager: EmojiStickerListSheet
) {
    suspend fun invoke() {
        TraceLogger.begin("InteractiveEmojiReactionManager@dd94.initPowerList\$1\$onRefresh\$1")
        val result = if (manager.listType == 5) {
            manager.getViewerFetcher().fetchViewerListPage(0L, 20L, manager.selectedStickers)
        } else {
            manager.getViewerFetcher().fetchViewerList(manager.selectedStickers, 0L)
        }
        // The end marker runs only after resume returns.
        resultCallback.resume(result)
        TraceLogger.end("InteractiveEmojiReactionManager@dd94.initPowerList\$1\$onRefresh\$1")
    }
}
