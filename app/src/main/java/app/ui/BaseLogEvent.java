/*
 * Base for log events that hold a category, a timestamp and optional string extras, and can turn
 * them into a JSONObject.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseLogEvent {
    public final int category;
    public final long time;
    public final Map<String, String> extra;

    /**
     * extra may be null, and the map reference is stored as given, so later changes to that map
     * show up in toJson.
     */
    public BaseLogEvent(long time, int category, Map extra) {
        this.category = category;
        this.time = time;
        this.extra = extra;
    }

    /**
     * Builds a new object on each call, and the "extra" key is left out when extra is null. If any
     * put throws JSONException, the object built up to that point is returned rather than the
     * error.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("category", this.category);
            json.put("time", this.time);
            if (this.extra != null) {
                JSONObject extraJson = new JSONObject();
                for (Map.Entry<String, String> entry : this.extra.entrySet()) {
                    extraJson.put(entry.getKey(), entry.getValue());
                }
                json.put("extra", extraJson);
                return json;
            }
            return json;
        } catch (JSONException unused) {
            return json;
        }
    }
}
