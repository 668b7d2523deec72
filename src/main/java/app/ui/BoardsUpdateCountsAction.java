/*
 * State reducer that writes five counts into fields 2 to 6 of LiveBoardsPageState. The mask 8129
 * has bits 1 to 5 clear.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardsUpdateCountsAction extends LambdaBase implements Function1 {
  public final int pageIndex;
  public final int boardCount;
  public final int countRef;
  public final IntHolder totalCount;
  public final IntHolder activeCount;

  @Override
  public final Object invoke(Object o) {
    // pageIndex, boardCount and countRef are fixed at construction. totalCount and activeCount are
    // read from their holders each time invoke runs.
    return LiveBoardsPageState.copy((LiveBoardsPageState) o, null, pageIndex,
        boardCount, countRef, totalCount.element, activeCount.element, null, null,
        null, null, null, null, null, 8129);
  }

  public BoardsUpdateCountsAction(int pageIndex, int boardCount, int countRef, IntHolder totalCount,
      IntHolder activeCount) {
    super(1);
    this.pageIndex = pageIndex;
    this.boardCount = boardCount;
    this.countRef = countRef;
    this.totalCount = totalCount;
    this.activeCount = activeCount;
  }
}
