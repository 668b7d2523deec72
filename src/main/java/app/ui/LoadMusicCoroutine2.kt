/*
 * Loads a page of chart music into the page. It marks a load as pending and fetches on the IO
 * dispatcher. On status 0 it stores the cursor and hasMore, then either replaces or appends the
 * adapter data, ranking new items after the existing ones. On refresh it also hides the loading
 * view and shows the placeholder when no items came back. loadPending is cleared last.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadMusicCoroutine2(controller: HotMusicRegionPage, isRefresh: Boolean) {
    MethodTrace.begin("HotMusicRegionPage@ee3e.loadMusic\$1")
    controller.loadPending = true
    val response = withContext(Dispatchers.IO) {
        fetchMusicListCoroutine(controller, isRefresh)
    }
    // Any nonzero status, including -1 from a failed request, is only logged; the stored cursor
    // and list stay as they were.
    if (response.statusCode == 0) {
        controller.cursor = response.cursor
        controller.isReady = response.hasMore
        if (isRefresh) {
            MusicRankUtils.assignRanks(emptyList(), response.items)
            controller.musicAdapter?.setData(response.items)
            controller.loadingTask?.invoke()
            if (controller.isAutoPlayPending) {
                controller.playFirstMusic()
            }
        } else {
            MusicRankUtils.assignRanks(controller.musicAdapter?.getData() ?: emptyList(), response.items)
            controller.musicAdapter?.addData(response.items)
            controller.loadingTask?.invoke()
            controller.loadMoreAdapter?.setShowFooter(false)
        }
    } else {
        MusicLogger.warn(
            LogTags.MUSIC,
            "get hot music list failed, status: ${response.statusCode}, msg: ${response.msg}"
        )
    }

    if (isRefresh) {
        val loadingView = controller.loadingView
        if (loadingView != null) {
            UIUtils.setVisibility(loadingView, 8)
        }

        if (response.items.isNullOrEmpty()) {
            controller.setPlaceholderVisible(true)
        }
    }

    controller.loadPending = false
    MethodTrace.end("HotMusicRegionPage@ee3e.loadMusic\$1")
}
