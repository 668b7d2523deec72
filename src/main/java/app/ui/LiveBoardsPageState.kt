/*
 * Holds a boards list page's state: list contents, counters, the selected tab and OneShot-wrapped
 * action values. Every field has a default, so an empty constructor gives a valid starting state.
 */
package app.ui

data class LiveBoardsPageState(
    override val listState: ListState<DiffItem> = ListState(),
    val barAddStatus: Int = 0,
    val totalCount: Int = 0,
    val maxLimitCount: Int = 0,
    val boardSetsApprovedCnt: Int = 0,
    val boardSetsRejectedCnt: Int = 0,
    val selectedTab: BoardEntranceType = BoardEntranceType.GENERAL,
    val createAction: OneShot<Boolean> = OneShot(false),
    val bcAction: OneShot<Pair<BoardCellItem?, Int>> = OneShot(Pair(null, 0)),
    val deleteAction: OneShot<Boolean> = OneShot(false),
    val dismissAction: OneShot<Boolean> = OneShot(false),
    val visibilityAction: OneShot<Boolean> = OneShot(true),
    val isDisplayed: OneShot<Boolean> = OneShot(false),
) : ExtendedListContract<LiveBoardsPageState, DiffItem>
