/*
 * Builds a title-done state copy whose loading-dialog slot is a new one-shot of the captured
 * value. The other three fields carry over from the input.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetLoadingStateMapper extends Lambda implements Function1 {
  /**
   * Wrapped into a fresh OneShot on every invoke, so each returned state gets its own event.
   */
  public final boolean value;

  @Override
  public final Object invoke(Object obj) {
    return ((CustomizedBoardTitleDoneState) obj).copy(((CustomizedBoardTitleDoneState) obj).getEnableDone(), new OneShot<>(value), ((CustomizedBoardTitleDoneState) obj).getToShowToast(), ((CustomizedBoardTitleDoneState) obj).getFinishUpsertEvent());
  }

  public SetLoadingStateMapper(boolean value) {
    super(1);
    this.value = value;
  }
}
