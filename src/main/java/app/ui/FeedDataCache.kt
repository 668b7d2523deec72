/*
 * Mutable paging state for the bottom-bar feed: items, more-flag, max_time cursor, loading,
 * refresh time.
 */
package app.ui

internal data class FeedDataCache(
    val bottomBarItems: MutableList<GameBottomBarVideoItem> = mutableListOf(),
    var hasMore: Boolean = true,
    var maxTime: Long = 0L,
    var isLoading: Boolean = false,
    var lastRefreshTime: Long = 0L
)
