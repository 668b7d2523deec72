/*
 * Moves data between a map of named inner maps and JSON. extractKeyValues takes one key out of
 * every inner map and builds a JSONObject keyed by the outer names. toObjectValueMap widens inner
 * String values to Object, which gives the map type that extractKeyValues accepts. sneakyThrow
 * lets extractKeyValues pass on whatever it caught, checked exceptions included, without a throws
 * clause.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public final class NestedMapUtils {

    // Extract key values from nested map structure; null when no inner map has the key
    public static final JSONObject extractKeyValues(String key, HashMap<String, Map<String, Object>> map) {
        try {
            // Holds the outer map's monitor for the whole walk, so the lock only orders this walk
            // against code that also locks on this map.
            synchronized (map) {
                Iterator<Map.Entry<String, Map<String, Object>>> iterator = map.entrySet().iterator();
                JSONObject result = new JSONObject();
                boolean hasKey = false;
                while (iterator.hasNext()) {
                    Map.Entry<String, Map<String, Object>> entry = iterator.next();
                    String entryKey = entry.getKey();
                    Map<String, Object> entryValue = entry.getValue();
                    // Example: {"a": {"x": 1}, "b": {"y": 2}} with key "x" gives {"a": 1}. A null
                    // inner map throws NullPointerException here.
                    if (entryValue.containsKey(key)) {
                        result.put(entryKey, entryValue.get(key));
                        hasKey = true;
                    }
                }
                if (!hasKey) {
                    result = null;
                }
                return result;
            }
        } catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged, so callers see the original exception, such
            // as a checked JSONException from put.
            throw sneakyThrow(throwable);
        }
    }

    // Copies each inner map into a LinkedHashMap with Object values
    public static final HashMap<String, Map<String, Object>> toObjectValueMap(HashMap<String, Map<String, String>> map) {
        // Builds new outer and inner maps, so the input stays unchanged; the String values
        // themselves are the same references.
        HashMap<String, Map<String, Object>> result = new HashMap<>();
        for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
            String key = entry.getKey();
            Map<String, String> originalValue = entry.getValue();
            // The LinkedHashMap keeps each inner map's entries in the source map's iteration
            // order.
            LinkedHashMap<String, Object> newValue = new LinkedHashMap<>();
            for (Map.Entry<String, String> innerEntry : originalValue.entrySet()) {
                newValue.put(innerEntry.getKey(), innerEntry.getValue());
            }
            result.put(key, newValue);
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes through with no check and no
        // wrapping.
        throw (T) thrown;
    }
}
