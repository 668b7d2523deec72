/*
 * Deep-copies a JSON object by serializing it and parsing the text back; any failure yields a new
 * empty object.
 */
package app.ui;

import org.json.JSONObject;

public final class JsonUtils10 {
    public static final JSONObject copyJson(JSONObject json) {
        try {
            return new JSONObject(ViewUtils5.toJsonString(json));
        } catch (Exception unused) {
            return new JSONObject();
        }
    }
}
