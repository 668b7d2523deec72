/*
 * Tracks list items alongside separate async refresh, load-more and load-latest states, each
 * initially Uninitialized.
 */
package app.ui

data class AssemListState<ITEM>(
    val refreshState: Async<LoadingState> = Uninitialized,
    val loadMoreState: Async<LoadingState> = Uninitialized,
    val loadLatestState: Async<LoadingState> = Uninitialized,
    val listItemState: List<ITEM>? = null
) : ViewState
