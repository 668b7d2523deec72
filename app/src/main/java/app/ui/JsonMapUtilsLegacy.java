/*
 * Static helpers that move data between JSON object text and maps: text is read into a thread-safe
 * map, and a map is written back to text through ViewUtils2.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

@Annotation2
public final class JsonMapUtilsLegacy {
    public static final int ZERO = 0;

    /**
     * Returns null for null or empty text and for text that does not parse as a JSON object.
     * Values keep the types that org.json produces, so nested objects stay JSONObject and JSON
     * nulls are stored as JSONObject.NULL.
     */
    public static ConcurrentHashMap<String, Object> parseConcurrentMap(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            ConcurrentHashMap<String, Object> concurrentHashMap = new ConcurrentHashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                concurrentHashMap.put(key, jsonObject.get(key));
            }
            return concurrentHashMap;
        } catch (JSONException unused) {
            return null;
        }
    }

    public static String toJsonString(Map<?, ?> map) {
        try {
            // A null or empty map gives null, not "{}". Each key is cast to String, so a key of
            // another type throws ClassCastException.
            if (map != null && !map.isEmpty()) {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    jsonObject.put((String) entry.getKey(), entry.getValue());
                }
                return ViewUtils2.toJsonString(jsonObject);
            }
            return null;
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException from put, reaches the caller with its
            // original type even though the method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
