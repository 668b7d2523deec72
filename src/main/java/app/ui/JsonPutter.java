/*
 * Adds a string to a JSONObject only when it is non-null and a0.LJJJ returns false for it;
 * otherwise the object is left unchanged.
 */
package app.ui;

import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPutter {

    public static final int DEFAULT_VALUE = 0;

    public static void putIfNotBlank(String name, String value, JSONObject jsonObj) throws JSONException {
        if (value == null || a0.LJJJ(value)) {
            return;
        }
        jsonObj.put(name, value);
    }
}
