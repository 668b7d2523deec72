/*
 * Wraps a callback as a Startable that ignores start() and invokes the callback once per stop()
 * call; a null callback makes stop() throw.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeOnFinishCallback implements Startable {
   public final Function0<Unit> callback;
   public InvokeOnFinishCallback(Function0<Unit> callback) {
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
