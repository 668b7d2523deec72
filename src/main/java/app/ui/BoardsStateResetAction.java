/*
 * State reducer that writes the two holder values and a new one-shot TRUE event into
 * LiveBoardsPageState. The mask 7673 clears bits 1, 2 and 9, so those three fields change.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardsStateResetAction extends LambdaBase implements Function1 {
  public final IntHolder countRef;
  public final IntHolder indexRef;

  @Override
  public final Object invoke(Object o) {
    LiveBoardsPageState state = (LiveBoardsPageState) o;
    OneShot loading = new OneShot<>(Boolean.TRUE);
    // The holders are read when invoke runs, not at construction, so values set on them before
    // setState is applied are the ones used.
    return LiveBoardsPageState.copy(state, null, countRef.element, indexRef.element, 0,
        0, 0, null, null, null, loading, null, null,
        null, 7673);
  }

  public BoardsStateResetAction(IntHolder countRef, IntHolder indexRef) {
    super(1);
    this.countRef = countRef;
    this.indexRef = indexRef;
  }
}
