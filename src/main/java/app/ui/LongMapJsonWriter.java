/*
 * Callback that copies a map of Long values into the JSONObject passed to fillJson, one key per
 * entry; onFmpFinish has nothing to do.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class LongMapJsonWriter implements FmpCallback {
    public final Map<String, Long> longValues;

    public LongMapJsonWriter(Map<String, Long> map) {
        this.longValues = map;
    }

    @Override
    public final void onFmpFinish() {
    }

    @Override
    public final void fillJson(JSONObject jSONObject) throws JSONException {
        // Keys already in the object are overwritten, and a null value makes longValue() throw
        // NullPointerException.
        for (Map.Entry<String, Long> entry : this.longValues.entrySet()) {
            jSONObject.put(entry.getKey(), entry.getValue().longValue());
        }
    }
}
