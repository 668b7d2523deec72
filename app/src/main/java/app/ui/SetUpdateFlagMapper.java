/*
 * Returns a copy of a title-done state with enableDone set to the captured flag. The dialog event,
 * toast and finishUpsertEvent pass through from the input.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetUpdateFlagMapper extends Lambda implements Function1 {
  public final boolean flag;

  @Override
  public final Object invoke(Object obj) {
    return ((CustomizedBoardTitleDoneState) obj).copy(flag, ((CustomizedBoardTitleDoneState) obj).getShowOrHideLiveLoadingDialog(), ((CustomizedBoardTitleDoneState) obj).getToShowToast(), ((CustomizedBoardTitleDoneState) obj).getFinishUpsertEvent());
  }

  public SetUpdateFlagMapper(boolean flag) {
    super(1);
    this.flag = flag;
  }
}
