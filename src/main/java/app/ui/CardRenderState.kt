/*
 * Holds the repost list screen state: the list items, several one-time events each wrapped in
 * OneShot (click, long press, delete, refresh, scroll, private account, clear, cache clear, load
 * more), and a plain pullUpLoadMore flag.
 */
package app.ui

/**
 * By default, click and delete carry empty strings, long press carries an event with two null
 * fields, and scroll targets 0. needRefresh and clearMobCache start true and the other flags start
 * false.
 */
data class CardRenderState(
    override val listState: AssemListState<RepostListItem> = AssemListState(),
    val onCellClickEvent: OneShot<String> = OneShot(""),
    val onCellLongPressEvent: OneShot<RepostCellLongClickEvent> = OneShot(
        RepostCellLongClickEvent(
            null,
            null
        )
    ),
    val deleteRepost: OneShot<String> = OneShot(""),
    val needRefresh: OneShot<Boolean> = OneShot(true),
    val scrollToPosition: OneShot<Int> = OneShot(0),
    val showPrivateAccount: OneShot<Boolean> = OneShot(false),
    val clearState: OneShot<Boolean> = OneShot(false),
    val pullUpLoadMore: Boolean = false,
    val clearMobCache: OneShot<Boolean> = OneShot(true),
    val loadMoreEvent: OneShot<Long> = OneShot(0)
) : ListContract<CardRenderState, RepostListItem> {

    // 字符串表示沿用 RepostVideoState 名称
    override fun toString(): String =
        "RepostVideoState(listState=$listState, onCellClickEvent=$onCellClickEvent, " +
            "onCellLongPressEvent=$onCellLongPressEvent, deleteRepost=$deleteRepost, needRefresh=$needRefresh, " +
            "scrollToPosition=$scrollToPosition, showPrivateAccount=$showPrivateAccount, clearState=$clearState, " +
            "pullUpLoadMore=$pullUpLoadMore, clearMobCache=$clearMobCache, loadMoreEvent=$loadMoreEvent)"
}
