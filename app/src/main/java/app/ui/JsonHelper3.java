/*
 * Reads a string by key, giving "" when the object is null, the key is empty or the key is absent.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonHelper3 {
   public static String getOptString(String key, JSONObject object) {
      return object != null && !StringUtils7.isEmpty(key) && object.has(key) ? object.optString(key, "") : "";
   }
}
