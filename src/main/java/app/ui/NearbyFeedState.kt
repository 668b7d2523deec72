/*
 * Immutable list state for the nearby feed, adding load-more and preload-and-refresh results plus
 * a page load tracker to the shared list state; both results start uninitialized.
 */
package app.ui

data class NearbyFeedState(
    override val listState: AssemListState<FeedItem3> = AssemListState(),
    val loadMoreAsync: LoadState3<NearbyFeedModel> = AsyncUninitialized,
    val pageLoadTracker: PageLoadTracker3? = null,
    val preloadAndRefresh: LoadState3<NearbyFeedModel> = AsyncUninitialized
) : ExtendedListContract<NearbyFeedState, FeedItem3> {

    /**
     * Each derived state is recomputed from this instance on every get, so copies stay consistent.
     */
    override val listItemState: List<FeedItem3>
        get() = ListStateExtensions.getListItems(this)

    override val loadLatestState: LoadState3<LoadingState7>
        get() = ListStateExtensions.latestLoadState(this)

    override val loadMoreState: LoadState3<LoadingState7>
        get() = ListStateExtensions.moreLoadState(this)

    override val refreshState: LoadState3<LoadingState7>
        get() = ListStateExtensions.refreshLoadState(this)
}
