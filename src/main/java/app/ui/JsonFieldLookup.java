/*
 * Function1 that resolves a string key to a value, preferring an optional string map over an
 * optional JSON object.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class JsonFieldLookup extends LambdaBase2 implements Function1<String, Object> {

    public final JSONObject jsonObject;

    public final Map<String, String> map;

    public JsonFieldLookup(JSONObject jsonObject, Map<String, String> map) {
        super(1);
        this.map = map;
        this.jsonObject = jsonObject;
    }

    // Looks the key up in the map first, then falls back to the JSON object.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(String key) {
        String value;
        Map<String, String> map = this.map;
        // A key mapped to null in the map falls through to the JSON lookup, the same as a key that
        // is absent.
        if (map != null && (value = map.get(key)) != null) {
            return value;
        }
        JSONObject jsonObject = this.jsonObject;
        if (jsonObject == null) {
            return null;
        }
        // optString returns a string default rather than null for a missing key, and turns
        // non-string values into text.
        return jsonObject.optString(key);
    }
}
