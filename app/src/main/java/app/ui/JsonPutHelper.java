package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores null as JSONObject.NULL, so the key stays present instead of being removed.
 */
public final class JsonPutHelper {
    public static final void putNullable(JSONObject jSONObject, String str, Object obj) throws JSONException {
        if (obj == null) {
            obj = JSONObject.NULL;
        }
        jSONObject.put(str, obj);
    }
}
