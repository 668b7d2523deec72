/*
 * Runs a mapper with a null input, times it in milliseconds and reports the duration as a JSON
 * field named by category under eventName. When either name is empty, the result is returned
 * unreported; a JSON failure is logged and the result is still returned.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PerformanceTimer {
   public static <I, O> O measure(String eventName, String category, Mapper<I, O> function) {
      long startTime = System.currentTimeMillis();
      O result = function.apply(null);
      if (TextUtils.isEmpty(eventName) || TextUtils.isEmpty(category)) {
         return result;
      }

      try {
         JSONObject msg = new JSONObject();
         msg.put(category, System.currentTimeMillis() - startTime);
         Monitor3.getInstance().report(eventName, msg, null);
      } catch (JSONException e) {
         ViewUtils5.logException(e);
      }

      return result;
   }
}
