/*
 * Runs one load-more pass over every view-model and VO pair in page.currentData, between
 * TraceLogger begin and end markers. Unless the source is the auto-load tag, it first resets
 * page.nextSeed. Each pair's limit comes from the VO itself or, when the VO cache flag is on, from
 * a table keyed by the current page index.
 */
package app.ui

internal class ChatListLoadMoreTask(
    private val source: String,
    private val page: ChatListPageHandle
) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("ChatListPageHandle@454a.loadMore\$1")
        if (source != "auto_load_one_more_page") {
            // The seed is the setMap size plus the configured suffix; for example, 3 entries and a
            // suffix of 2 give 5.
            page.nextSeed = page.setMap.size + page.config.data.pageKeySuffix
        }
        for ((vm, vo) in page.currentData) {
            val limit = if (!page.config.data.useVoCache) {
                vo.pageLimit
            } else {
                // fixed limit per page index
                when (page.loadState.pageIndex) {
                    0 -> {
                        100
                    }
                    1 -> {
                        1000
                    }
                    2 -> {
                        5000
                    }
                    else -> {
                        -1
                    }
                }
            }
            vm.loadMore(vo, page.loadState.loader, limit)
        }
        // If any loadMore call throws, this end marker is not reached.
        TraceLogger.end("ChatListPageHandle@454a.loadMore\$1")
    }
}
