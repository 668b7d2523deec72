package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event's parameters in the order they were put; params, values and paramMap are the one map. A
 * sanitized string is kept as the empty string when null; build gives them as a JSON object.
 */
public final class EventParamsBuilder {
    public final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    public final Map<String, Object> values = params;
    public final Map<String, Object> paramMap = params;

    public EventParamsBuilder put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public EventParamsBuilder putString(String key, String value) {
        return put(key, value);
    }

    public EventParamsBuilder putInt(String key, int value) {
        return put(key, value);
    }

    public EventParamsBuilder appendParam(String key, String value) {
        return put(key, value);
    }

    public EventParamsBuilder putSanitized(String key, String value) {
        return put(key, value == null ? "" : value);
    }

    public JSONObject build() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
                // A null key is left out.
            }
        }
        return json;
    }

    public EventParamsBuilder putInt(int value, String key) {
        return put(key, value);
    }

    public EventParamsBuilder putLong(long value, String key) {
        return put(key, value);
    }

    public EventParamsBuilder putNumber(int value, String key) {
        return put(key, value);
    }

    public EventParamsBuilder putObject(Object value, String key) {
        return put(key, value);
    }
}
