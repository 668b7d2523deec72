/*
 * Function0 reference to TextMotionPresenter.onRetryClick; invoke calls it on the bound receiver
 * and returns Unit, as Kotlin callers expect.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MotionRetryFunction extends FunctionReferenceBase implements Function0 {
  public MotionRetryFunction(TextMotionPresenter receiver) {
    super(0, receiver, TextMotionPresenter.class, "onRetryClick", "onRetryClick()V", 0);
  }

  @Override
  public final Object invoke() {
    ((TextMotionPresenter) this.receiver).onRetryClick();
    return Unit.INSTANCE;
  }
}
