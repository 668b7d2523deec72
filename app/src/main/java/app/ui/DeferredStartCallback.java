/*
 * Adapts a Kotlin callback to Startable: start() is empty, and every stop() call runs the
 * callback, which must be non-null or stop() throws NullPointerException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredStartCallback implements Startable {
   public final Function0<Unit> callback;
   public DeferredStartCallback(Function0<Unit> callback) {
      this.callback = callback;
   }

   @Override
   public final void start() {
   }

   @Override
   public final void stop() {
      this.callback.invoke();
   }
}
