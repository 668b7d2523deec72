/*
 * Delivers an activity result to a Kotlin function stored as target, with the integer type picking
 * how. Type 0 calls a no-argument function only when both the request code and the result code are
 * 1. Type 1 passes the result code to a one-argument function, and other types do nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DispatchResultCallback implements ActivityResultListener {
   public final int type;
   public Object target;

   public DispatchResultCallback(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onResult(int requestCode, int resultCode, Object data) {
      switch(this.type) {
      case 0:
         runActionOnResult(this, requestCode, resultCode, data);
         break;
      case 1:
         forwardResultCode(this, requestCode, resultCode, data);
      default:
      }
   }

   public static final void forwardResultCode(DispatchResultCallback callback, int requestCode, int resultCode, Object data) {
      // requestCode and data are ignored, and a null target is skipped.
      Function1 action = (Function1)callback.target;
      if(action != null) {
         action.invoke(resultCode);
      }

   }

   public static final void runActionOnResult(DispatchResultCallback callback, int requestCode, int resultCode, Object data) {
      if(requestCode == 1 && resultCode == 1) {
         ((Function0)callback.target).invoke();
      }

   }
}
