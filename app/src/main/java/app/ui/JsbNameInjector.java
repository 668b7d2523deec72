/*
 * One-argument Kotlin function that adds jsb_name = setBcmPageParamsV2 to the JSONObject it
 * receives. SetBcmPageParamsHandler passes it to the monitor report it sends when no view is
 * found.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsbNameInjector extends Lambda implements Function1 {
   public JsbNameInjector() {
      super(1);
   }

   @Override
   public final Object invoke(Object value) {
      // put can throw the checked JSONException, and a non-JSONObject argument fails the cast. The
      // catch passes either one on unwrapped.
      try {
         ((JSONObject)value).put("jsb_name", "setBcmPageParamsV2");
         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // 不声明受检异常地重新抛出
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
