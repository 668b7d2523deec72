/*
 * Two JSON helpers. One parses a string into a JSONObject, or gives an empty object; the other
 * puts a value and reports failures instead of throwing them.
 */
package app.ui;

import kotlin.text.a0;

import org.json.JSONObject;

public final class JsonUtil2 {
   /**
    * Null input, or input for which a0.LJJJ returns true, gives an empty object. A parse error is
    * rethrown unchecked through sneakyThrow.
    */
   public static final JSONObject parseJsonOrEmpty(String json) {
      try {
         if (json != null && !a0.LJJJ(json)) {
            return new JSONObject(json);
         }
         return new JSONObject();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * A failure from putOpt is wrapped as a ResultFailure and passed to ErrorReporter22 rather than
    * propagated, so the caller keeps going.
    */
   public static final void putSafely(JSONObject object, String name, Object value) {
      Object outcome;
      try {
         outcome = object.putOpt(name, value);
         ResultCompat.constructor_impl(outcome);
      } catch (Throwable e) {
         outcome = new ResultFailure(e);
         ResultCompat.constructor_impl(outcome);
      }

      Throwable error = ResultCompat.exceptionOrNull_impl(outcome);
      if (error != null) {
         ErrorReporter22.report(error);
      }
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
