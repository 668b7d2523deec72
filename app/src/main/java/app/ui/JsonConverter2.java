/*
 * Recursively copies Java maps and lists into org.json objects and arrays; toJsonArray and
 * toJsonObject call each other for nested values. Only Float, Long, Integer, Double, String,
 * Boolean, Map and List values are carried over, and anything else, null included, is silently
 * dropped.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter2 {
    public static final int ZERO = 0;

    // Long values are stored as doubles; nested maps or lists that fail to convert are skipped.
    public static JSONArray toJsonArray(List list) throws JSONException {
        JSONArray array = new JSONArray();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object entry = iterator.next();
            // Floats widen to double on put, so 0.1f is stored as 0.10000000149011612.
            if (entry instanceof Float) {
                array.put(((Float) entry).floatValue());
            } else if (entry instanceof Long) {
                // The double cast rounds longs above 2^53, e.g. 9007199254740993 becomes
                // 9007199254740992.0.
                array.put((double) ((Long) entry).longValue());
            } else if (entry instanceof Integer) {
                array.put(((Integer) entry).intValue());
            } else if (entry instanceof Double) {
                array.put(((Double) entry).doubleValue());
            } else if (entry instanceof String) {
                array.put(entry);
            } else if (entry instanceof Boolean) {
                array.put(((Boolean) entry).booleanValue());
            } else if (entry instanceof Map) {
                // A failing nested conversion skips just this element, so later elements shift
                // down one index.
                try {
                    array.put(toJsonObject((Map<String, Object>) entry));
                } catch (Exception ignored) { }
            } else if (entry instanceof List) {
                try {
                    array.put(toJsonArray((List<Object>) entry));
                } catch (Exception ignored) { }
            }
        }
        return array;
    }

    /**
     * Every key must be a String or the cast throws ClassCastException out of this call; a nested
     * failure is caught one level up, dropping only that key.
     */
    public static JSONObject toJsonObject(Map map) throws JSONException {
        JSONObject object = new JSONObject();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Long) {
                object.put(key, (double) ((Long) value).longValue());
            } else if (value instanceof Float) {
                object.put(key, ((Float) value).floatValue());
            } else if (value instanceof Integer) {
                object.put(key, ((Integer) value).intValue());
            } else if (value instanceof Double) {
                // Non-finite doubles such as Double.NaN make put throw JSONException, which
                // propagates at the top level but is swallowed for nested values.
                object.put(key, ((Double) value).doubleValue());
            } else if (value instanceof String) {
                object.put(key, value);
            } else if (value instanceof Boolean) {
                object.put(key, ((Boolean) value).booleanValue());
            } else if (value instanceof Map) {
                // A nested map that fails to convert leaves its key absent rather than mapped to
                // null.
                try {
                    object.put(key, toJsonObject((Map<String, Object>) value));
                } catch (Exception ignored) { }
            } else if (value instanceof List) {
                try {
                    object.put(key, toJsonArray((List<Object>) value));
                } catch (Exception ignored) { }
            }
        }
        return object;
    }
}
