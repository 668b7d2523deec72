/*
 * A one-argument lambda that ignores its argument. It calls the panel's onResult callback with
 * false for both flags and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BulletinWordCancelLambda extends LambdaBase implements Function1 {
   public final BulletinWordPanel panel;

   public BulletinWordCancelLambda(BulletinWordPanel panel) {
      super(1);
      this.panel = panel;
   }

   @Override
   public final Object invoke(Object value) {
      // The callback is read at call time, so one assigned after construction is used. If it is
      // null, nothing happens.
      Function2 function = this.panel.onResult;
      if (function != null) {
         function.invoke(false, false);
      }

      return Unit.INSTANCE;
   }
}
