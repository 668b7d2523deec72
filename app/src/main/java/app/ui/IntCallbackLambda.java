/*
 * A zero-argument function object that hands its stored int to a one-argument callback when
 * invoked, unless its flag is set, and returns Unit either way.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntCallbackLambda extends Lambda implements Function0 {
   public final Function1<Integer, Unit> callback;
   public final boolean flag;
   public final int value;

   public IntCallbackLambda(int value, Function1 callback, boolean flag) {
      super(0);
      this.flag = flag;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // When flag is true the callback is never called, so the value is not delivered at all.
      if(!this.flag) {
         this.callback.invoke(Integer.valueOf(this.value));
      }

      return Unit.INSTANCE;
   }
}
