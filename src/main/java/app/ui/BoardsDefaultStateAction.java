/*
 * State reducer that copies a LiveBoardsPageState, setting only its second field to 1. Under
 * Kotlin's copy mask rule, 8189 has only bit 1 clear.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardsDefaultStateAction extends LambdaBase implements Function1 {
  @Override
  public final Object invoke(Object o) {
    return LiveBoardsPageState.copy((LiveBoardsPageState) o, null, 1, 0, 0,
        0, 0, null, null, null, null, null, null, null, 8189);
  }

  public BoardsDefaultStateAction() {
    super(1);
  }
}
