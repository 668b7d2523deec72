/*
 * Zero-argument function wrapper that calls close on the CameoProfilePresenter given at
 * construction and returns Unit, so it can be passed wherever a Function0 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseFunctionRef extends FunctionReferenceBase implements Function0 {
   @Override
   public final Object invoke() {
      ((CameoProfilePresenter)this.receiver).close();
      return Unit.INSTANCE;
   }

   public CloseFunctionRef(CameoProfilePresenter presenter) {
      super(0, presenter, CameoProfilePresenter.class, "close", "close()V", 0);
   }
}
