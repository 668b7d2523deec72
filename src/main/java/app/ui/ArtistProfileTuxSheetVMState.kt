/*
 * Wraps one list state and exposes its items and three load states by handing this instance to
 * ListStateExtensions in each getter.
 */
package app.ui

data class ArtistProfileTuxSheetVMState(
    override val listState: AssemListState<DiffItem2> = AssemListState()
) : ExtendedListContract<ArtistProfileTuxSheetVMState, DiffItem2> {
    /**
     * Computed on every read rather than stored, so a copy with a new listState reports that
     * state's values.
     */
    override val listItemState: List<DiffItem2>
        get() = ListStateExtensions.getListItems(this)

    override val loadLatestState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadLatestState(this)

    override val loadMoreState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadMoreState(this)

    override val refreshState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getRefreshState(this)
}
