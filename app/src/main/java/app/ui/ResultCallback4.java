/*
 * Callback given a string key, an int code and a lazily computed JSONObject, and returning a
 * boolean.
 */
package app.ui;

import org.json.JSONObject;
import kotlin.Lazy;

public interface ResultCallback4 {
   boolean handle(String key, int code, Lazy<? extends JSONObject> result);
}
