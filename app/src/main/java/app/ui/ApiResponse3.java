/*
 * Pairs a result JSON object with a success flag and caches its string form.
 */
package app.ui;

import org.json.JSONObject;

public final class ApiResponse3 {
    public final JSONObject data;
    public String jsonCache;
    public final boolean success;

    public ApiResponse3(JSONObject data, boolean success) {
        this.data = data;
        this.success = success;
    }

    @Override
    public final String toString() {
        String json = this.jsonCache;
        // Serialization runs once, so later changes to data do not show in toString.
        if (json == null) {
            json = ViewUtils5.toJsonString(this.data);
            this.jsonCache = json;
        }
        return json;
    }
}
