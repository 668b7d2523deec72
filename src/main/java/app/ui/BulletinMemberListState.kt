/*
 * Holds list state plus an optional subscriber count, and exposes items and load states derived
 * from listState through ListStateExtensions.
 */
package app.ui

data class BulletinMemberListState(
    override val listState: AssemListState<DiffItem2> = AssemListState(),
    val subscriberCount: Long? = null
) : ExtendedListContract<BulletinMemberListState, DiffItem2> {
    /**
     * subscriberCount defaults to null and plays no part in these getters, which read only
     * listState on each access.
     */
    override final val listItemState: List<DiffItem2>
        get() = ListStateExtensions.getListItems(this)
    override final val loadLatestState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadLatestState(this)
    override final val loadMoreState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getLoadMoreState(this)
    override final val refreshState: LoadState3<LoadingState7>
        get() = ListStateExtensions.getRefreshState(this)
}
