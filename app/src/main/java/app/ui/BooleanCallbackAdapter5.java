/*
 * Adapts a Kotlin one-argument callback to StartStopCallback, so that start calls it with true and
 * stop calls it with false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter5 implements StartStopCallback {
   public final Function1<Boolean, Unit> callback;

   public BooleanCallbackAdapter5(Function1<? super Boolean, Unit> callback) {
      // The cast only narrows the parameter type, and a function that accepts any supertype of
      // Boolean also accepts a Boolean.
      this.callback = (Function1<Boolean, Unit>) callback;
   }

   @Override
   public final void start() {
      this.callback.invoke(true);
   }

   @Override
   public final void stop() {
      this.callback.invoke(false);
   }
}
