/*
 * Immutable list-screen state. It holds one-shot Event values for pinning, scrolling to the top,
 * unhighlight results and the fan spotlight guide, plus the spotlighted Aweme list and the
 * ListState it wraps. Updates are made by copying it with new values.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class OriginMusicListState(
    val needRefresh: Boolean = false,
    val pinEvent: Event<PinInfo> = Event(null),
    val scrollTop: Event<Unit> = Event(null),
    val unHighlightSuccessEvent: Event<Boolean> = Event(null),

    val fanSpotlightedVideos: List<Aweme> = emptyList(),
    val showFanSpotlightGuide: Event<Boolean> = Event(null),
    val fanSpotlightScrollFirst: Event<Boolean> = Event(null),
    override val listState: ListState<DiffItem> = ListState()
) : ListViewModelState<OriginMusicListState, DiffItem> {
    /**
     * Each of these overrides returns the ListViewModelState interface default unchanged.
     */
    override val listItemState: List<DiffItem>
        get() = super.listItemState
    override val loadLatestState: AsyncState<LoadResult2>
        get() = super.loadLatestState
    override val loadMoreState: AsyncState<LoadResult2>
        get() = super.loadMoreState
    override val refreshState: AsyncState<LoadResult2>
        get() = super.refreshState
}
