/*
 * Builds a JSON error body in the public payload object: callers set an integer code and a
 * message, stored under the keys error_code and error_msg. Any throwable from put is rethrown
 * unchecked.
 */
package app.ui;

import org.json.JSONObject;

public final class ErrorPayload {
   public JSONObject payload = new JSONObject();

   public final void setErrorCode(int errorCode) {
      try {
         this.payload.put("error_code", errorCode);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final void setErrorMsg(String msg) {
      try {
         this.payload.put("error_msg", msg);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions (e.g. from JSONObject.put) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
