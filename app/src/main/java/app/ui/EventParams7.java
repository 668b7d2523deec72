/*
 * Collects event parameters as a string map that callers hand to tracking; the typed put methods
 * stringify each value and store null or empty ones as empty strings.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * Event parameter map whose values are sanitized when they are put.
 */
public class EventParams7 {

    public Map<String, String> params = new HashMap<>();

    public static EventParams7 create() {
        return new EventParams7();
    }

    /**
     * Copies entries unchanged, without sanitizing; a null map is ignored.
     */
    public final void putAll(Map params) {
        if (params != null) {
            this.params.putAll(params);
        }
    }

    public final String get(String param) {
        return params.get(param);
    }

    /**
     * The int, long and float setters take the value before the key, unlike putString and
     * putBoolean.
     */
    public final void putInt(int value, String key) {
        params.put(key, ParamValues.sanitize(String.valueOf(value)));
    }

    public final void putLong(long value, String key) {
        params.put(key, ParamValues.sanitize(String.valueOf(value)));
    }

    /**
     * A null Float stringifies to "null", which sanitize stores as an empty string.
     */
    public final void putFloat(Float value, String key) {
        params.put(key, ParamValues.sanitize(String.valueOf(value)));
    }

    /**
     * A null value writes no key at all; anything else is serialized to JSON through
     * GsonProtectorUtils with a new Gson and stored via putString.
     */
    public final void putObject(Object value, String key) {
        if (value != null) {
            putString(key, GsonProtectorUtils.toJson(new Gson(), value));
        }
    }

    public final void putString(String key, String value) {
        params.put(key, ParamValues.sanitize(value));
    }

    public final void putBoolean(String key, boolean value) {
        params.put(key, ParamValues.sanitize(String.valueOf(value)));
    }
}
