/*
 * Function1 reference to TextMotionPresenter.onPageSelected; invoke unboxes its one argument
 * through Number.intValue, calls the bound receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MotionPageSelectedFunction extends FunctionReferenceBase implements Function1 {
  public MotionPageSelectedFunction(TextMotionPresenter receiver) {
    super(1, receiver, TextMotionPresenter.class, "onPageSelected", "onPageSelected(I)V", 0);
  }

  @Override
  public final Object invoke(Object p1) {
    int page = ((Number)p1).intValue();
    ((TextMotionPresenter) this.receiver).onPageSelected(page);
    return Unit.INSTANCE;
  }
}
