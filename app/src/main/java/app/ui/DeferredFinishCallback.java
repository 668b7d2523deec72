/*
 * Adapts a Kotlin callback to Startable: start() does nothing, and each stop() call invokes the
 * stored callback, so repeated stops run it repeatedly.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredFinishCallback implements Startable {
   public final Function0<Unit> callback;
   public DeferredFinishCallback(Function0<Unit> callback) {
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
