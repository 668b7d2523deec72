package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseLogEvent {
    public final int category;
    public final long time;
    public final Map<String, String> extra;

    public BaseLogEvent(long j, int i, Map map) {
        this.category = i;
        this.time = j;
        this.extra = map;
    }

    /**
     * Always returns an object with category and time. extra is nested under "extra" only when
     * non-null. A JSONException stops the build, and the partial object is returned.
     */
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("category", this.category);
            jSONObject.put("time", this.time);
            if (this.extra != null) {
                JSONObject jSONObject2 = new JSONObject();
                for (Map.Entry<String, String> entry : this.extra.entrySet()) {
                    jSONObject2.put(entry.getKey(), entry.getValue());
                }
                jSONObject.put("extra", jSONObject2);
                return jSONObject;
            }
            return jSONObject;
        } catch (JSONException unused) {
            return jSONObject;
        }
    }
}
