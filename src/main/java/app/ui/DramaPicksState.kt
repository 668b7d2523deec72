/*
 * Immutable UI state for the drama picks list: a more-pages flag, wrapped clean-mode and
 * load-more-empty signals, and an optional pending deletion. The list contract's item and
 * load-state getters forward to the wrapped listState, so both views of the list always read one
 * source.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 短剧精选列表 UI 状态定义
 */
data class DramaPicksState(
     override val listState: AssemListState<Aweme> = AssemListState(),
     val hasMore: Boolean = true,
     val showCleanMode: ValueWrapper3<Boolean>? = null,
     val loadMoreEmpty: ValueWrapper3<Boolean>? = null,
     val deleteItem: DeleteItem? = null,
) : ListContract<DramaPicksState, Aweme> {
    override val listItemState: List<Aweme>?
        get() = listState.listItemState

    override val loadLatestState: LoadState3<LoadingState7>?
        get() = listState.loadLatestState

    override val loadMoreState: LoadState3<LoadingState7>?
        get() = listState.loadMoreState

    override val refreshState: LoadState3<LoadingState7>?
        get() = listState.refreshState
}
