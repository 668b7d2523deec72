/*
 * Passes each activity result to the Function1 held in the shared holder; the holder is read on
 * every call, so a callback replaced later is the one invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class CallbackAdapter13 implements ResultListener8 {
   public final ValueHolder2 callbackRef$0;

   public CallbackAdapter13(ValueHolder2 callback) {
      this.callbackRef$0 = callback;
   }

   @Override
   public final void onActivityResult(Object result) {
      ((Function1) this.callbackRef$0.getValue()).invoke(result);
   }
}
