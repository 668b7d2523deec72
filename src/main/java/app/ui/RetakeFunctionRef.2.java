/*
 * One-argument function wrapper that unboxes its argument as a Boolean and passes it to
 * CameoProfilePresenter.retake. A non-Boolean argument throws ClassCastException, and null throws
 * NullPointerException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RetakeFunctionRef extends FunctionReferenceBase implements Function1 {
   @Override
   public final Object invoke(Object value) {
      ((CameoProfilePresenter)this.receiver).retake(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }

   public RetakeFunctionRef(CameoProfilePresenter presenter) {
      super(1, presenter, CameoProfilePresenter.class, "retake", "retake(Z)V", 0);
   }
}
