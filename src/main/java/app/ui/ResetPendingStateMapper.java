package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResetPendingStateMapper extends LambdaBase implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    // Mask 7 (0b0111) keeps the first three fields, so the false is ignored.
    return CustomizedBoardTitleDoneState.copy$default((CustomizedBoardTitleDoneState) obj, false, null, null, new OneShot<>(Boolean.TRUE), 7);
  }

  public ResetPendingStateMapper() {
    super(1);
  }
}
