/*
 * Describes the repost interaction panel's UI state: list data, title and button state, panel
 * height, scroll position, and a ResultHolder-wrapped close flag and toast text.
 */
package app.ui

data class RepostInteractState(
    override val listState: ListState5<DiffItem> = ListState5(null, null, null, null, 15),
    val titleState: RepostTitleState = RepostTitleState(),
    val buttonState: RepostPanelState = RepostPanelState(),
    val closePanel: ResultHolder<Boolean> = ResultHolder(value = false),
    val panelHeight: Int = 0,
    val toastString: ResultHolder<String> = ResultHolder(value = ""),
    val scrollToPosition: Int = 0
) : ListViewModelState<RepostInteractState, DiffItem> {
    /**
     * Each list accessor has no backing field and calls ListStateHelper with this state on every
     * read.
     */
    override val listItemState: List<DiffItem>
        get() = ListStateHelper.getListItems(this)

    override val loadLatestState: AsyncState<LoadResult2>
        get() = ListStateHelper.getLoadLatestState(this)

    override val loadMoreState: AsyncState<LoadResult2>
        get() = ListStateHelper.getLoadMoreState(this)

    override val refreshState: AsyncState<LoadResult2>
        get() = ListStateHelper.getRefreshState(this)
}
