/*
 * Forwards the first value LiveData delivers to the stored callback, then clears it so every later
 * change is ignored; a null callback just consumes the first value.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class OneShotObserver implements Observer {
   public Function1 callback;

   @Override
   public final void onChanged(Object value) {
      Function1 function = this.callback;
      if (function != null) {
         function.invoke(value);
      }

      this.callback = null;
   }

   public OneShotObserver(Function1 callback) {
      this.callback = callback;
   }
}
