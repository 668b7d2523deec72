/*
 * Maps a title-done state to a copy whose finishUpsertEvent is a new one-shot true. enableDone,
 * the loading-dialog event and the toast carry over unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetPendingStateMapper extends Lambda implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    return ((CustomizedBoardTitleDoneState) obj).copy(((CustomizedBoardTitleDoneState) obj).getEnableDone(), ((CustomizedBoardTitleDoneState) obj).getShowOrHideLiveLoadingDialog(), ((CustomizedBoardTitleDoneState) obj).getToShowToast(), new OneShot<>(Boolean.TRUE));
  }

  public ResetPendingStateMapper() {
    super(1);
  }
}
