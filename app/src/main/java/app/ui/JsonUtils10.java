package app.ui;

import org.json.JSONObject;

public final class JsonUtils10 {
    public static final JSONObject copyJson(JSONObject jSONObject) {
        // Copies through a string round trip; any failure returns an empty object.
        try {
            return new JSONObject(ViewUtils5.toJsonString(jSONObject));
        } catch (Exception unused) {
            return new JSONObject();
        }
    }
}
