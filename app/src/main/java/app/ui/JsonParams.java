/*
 * Thin writer over a JSONObject: put forwards each pair to putOpt, which skips the write when key
 * or value is null, and putAll sends every map entry through put in the map's iteration order.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParams {
    public final JSONObject json;

    public final void put(String key, Object value) throws JSONException {
        this.json.putOpt(key, value);
    }

    public final void putAll(Map<String, ? extends Object> map) throws JSONException {
        for (String key : map.keySet()) {
            put(key, map.get(key));
        }
    }

    public JsonParams(JSONObject json) {
        this.json = json;
    }
}
