/*
 * Base class for JS bridge methods. It remembers the method name on registration, builds the
 * standard JSON envelopes, and sends async callbacks through the bridge context. A success looks
 * like {code:0, result:{isSuccess:true, data}}. An error looks like {code:-1,
 * result:{isSuccess:false, data, errorInfo:{errorCode, errorMsg, subErrorCode}}}. Callbacks sent
 * before registerMethod carry an empty method name.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeMethodBase {
   public final BridgeContext bridge;
   public String methodName = "";

   public BridgeMethodBase(BridgeContext bridge) {
      this.bridge = bridge;
   }

   /**
    * The outer code is always -1; the caller's errorCode appears only inside errorInfo.
    */
   public static JSONObject buildErrorResult(int errorCode, Integer subErrorCode, String errorMsg, JSONObject data) {
      try {
         JSONObject response = new JSONObject();
         response.put("code", -1);
         JSONObject result = new JSONObject();
         result.put("isSuccess", false);
         result.put("data", data);
         JSONObject errorInfo = new JSONObject();
         errorInfo.put("errorCode", errorCode);
         errorInfo.put("errorMsg", errorMsg);
         // A null sub-code is written as an empty string rather than being left out.
         Object subError = "";
         if (subErrorCode != null) {
            subError = subErrorCode;
         }

         errorInfo.put("subErrorCode", subError);
         result.put("errorInfo", errorInfo);
         response.put("result", result);
         return response;
      } catch (JSONException e) {
         // A JSONException is rethrown unchanged without being declared as a checked exception.
         throw sneakyThrow(e);
      }
   }

   public static JSONObject buildSuccessResult(JSONObject data) {
      try {
         JSONObject response = new JSONObject();
         response.put("code", 0);
         JSONObject result = new JSONObject();
         result.put("isSuccess", true);
         result.put("data", data);
         response.put("result", result);
         return response;
      } catch (JSONException e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Returns an empty object; subclasses call it first, ignore the result and return their own
    * envelope.
    */
   public JSONObject handle(Number callbackId, JSONObject params) {
      return new JSONObject();
   }

   /**
    * Does nothing for a null callback id. Otherwise it moves the error fields out of data,
    * mutating the caller's object, and wraps what is left. Missing keys read as 0 or "", so a
    * missing sub_error_code becomes 0 here, not the "" used for null.
    */
   public final void sendErrorCallback(Number callbackId, JSONObject data) {
      if (callbackId != null) {
         int errorCode = data.optInt("error_code");
         String errorMsg = data.optString("error_msg");
         int subErrorCode = data.optInt("sub_error_code");
         data.remove("error_code");
         data.remove("error_msg");
         data.remove("sub_error_code");
         JSONObject result = buildErrorResult(errorCode, subErrorCode, errorMsg, data);
         this.bridge.sendCallback(this.methodName, callbackId, result);
      }
   }

   public final void sendSuccessCallback(Number callbackId, JSONObject data) {
      if (callbackId != null) {
         // Takes the error path only when is_success is present and false; if the flag is absent,
         // the call counts as a success. Example: {is_success:false, error_code:5} goes out as an
         // error with errorCode 5.
         boolean hasSuccessFlag = data.has("is_success");
         boolean isSuccess = data.optBoolean("is_success");
         if (hasSuccessFlag && !isSuccess) {
            this.sendErrorCallback(callbackId, data);
         } else {
            // Strips the flag and error fields so that only payload keys stay in data.
            data.remove("is_success");
            data.remove("error_code");
            data.remove("error_msg");
            JSONObject result = buildSuccessResult(data);
            this.bridge.sendCallback(this.methodName, callbackId, result);
         }
      }
   }

   /**
    * Stores the name for later callbacks and registers the handler with the bridge; calling it
    * again overwrites methodName.
    */
   public final void registerMethod(String name,
         Function2<? super JSONObject, ? super Integer, ? extends JSONObject> handler, Object extra) {
      this.methodName = name;
      this.bridge.registerJSAPI(name, handler, extra);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
