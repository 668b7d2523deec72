/*
 * One-argument lambda that ignores its argument, calls reportSuccess() on the captured
 * PreloadApiAction and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker4 extends LambdaBase implements Function1 {
   public final PreloadApiAction target;

   public CallbackInvoker4(PreloadApiAction target) {
      super(1);
      this.target = target;
   }

   @Override
   public final Object invoke(Object o) {
      this.target.reportSuccess();
      return Unit.INSTANCE;
   }
}
