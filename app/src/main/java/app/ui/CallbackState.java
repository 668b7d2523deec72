/*
 * A section state that carries one no-argument callback, stored exactly as the constructor
 * receives it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackState extends MixSection {
   public final Function0<Unit> callback;

   public CallbackState(Function0<Unit> callback) {
      this.callback = callback;
   }
}
