/*
 * Wraps one listState of DiffItem2 items and meets the list contract by recomputing items and the
 * latest, more and refresh load states from it.
 */
package app.ui

data class PoiAiSummaryListItemState(
    override val listState: AssemListState<DiffItem2> = AssemListState()
) : ExtendedListContract<PoiAiSummaryListItemState, DiffItem2> {
    override val listItemState: List<DiffItem2>
        get() = ListStateExtensions.getListItems(this)

    override val loadLatestState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadLatestState(this)

    /**
     * All four getters read the same listState, so replacing it through copy updates them
     * together.
     */
    override val loadMoreState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadMoreState(this)

    override val refreshState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getRefreshState(this)
}
