/*
 * State reducer that copies LiveBoardsPageState, setting only its eighth field to a new one-shot
 * TRUE event. The mask 8063 has only bit 7 clear.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardsLoadingStateAction extends LambdaBase implements Function1 {
  @Override
  public final Object invoke(Object o) {
    return LiveBoardsPageState.copy((LiveBoardsPageState) o, null, 0, 0,
        0, 0, 0, null, new OneShot<>(Boolean.TRUE), null, null,
        null, null, null, 8063);
  }

  public BoardsLoadingStateAction() {
    super(1);
  }
}
