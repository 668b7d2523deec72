/*
 * Function0 reference to TextMotionPresenter.clearMotion; invoke calls it on the bound receiver
 * and then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MotionClearFunction extends FunctionReferenceBase implements Function0 {
  public MotionClearFunction(TextMotionPresenter receiver) {
    super(0, receiver, TextMotionPresenter.class, "clearMotion", "clearMotion()V", 0);
  }

  @Override
  public final Object invoke() {
    ((TextMotionPresenter) this.receiver).clearMotion();
    return Unit.INSTANCE;
  }
}
