/*
 * Static helpers that turn JSON object text into maps and turn maps back into JSON text. The two
 * parsers share one loop and differ only in the map they build: a ConcurrentHashMap for use across
 * threads, or a LinkedHashMap that keeps the order in which the parser reports keys. Parse
 * failures are logged and return null, while failures while writing text are passed on to the
 * caller.
 */
package app.ui;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class StickerExtraStore {
    /**
     * Null, empty or invalid text gives null, and an invalid-text JSONException is logged through
     * ViewUtils2 before returning.
     */
    public static final ConcurrentHashMap<String, Object> parseConcurrentMap(String jsonText) {
        if (TextUtils.isEmpty(jsonText)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            ConcurrentHashMap<String, Object> concurrentHashMap = new ConcurrentHashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                concurrentHashMap.put(key, jsonObject.get(key));
            }
            return concurrentHashMap;
        } catch (JSONException e) {
            ViewUtils2.logException(e);
            return null;
        }
    }

    public static final Map<String, Object> parseMap(String jsonText) {
        if (TextUtils.isEmpty(jsonText)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonText);
            // Declared as HashMap but created as LinkedHashMap, so iteration follows the insertion
            // order taken from jsonObject.keys().
            HashMap<String, Object> hashMap = new LinkedHashMap<>();
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                hashMap.put(key, jsonObject.get(key));
            }
            return hashMap;
        } catch (JSONException e) {
            ViewUtils2.logException(e);
            return null;
        }
    }

    /**
     * A null or empty map yields null rather than "{}". A null key makes put throw JSONException,
     * and sneakyThrow passes it to the caller unchanged.
     */
    public static final String toJsonString(Map<String, ? extends Object> map) {
        try {
            if (map != null && !map.isEmpty()) {
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
                return ViewUtils2.toJsonString(jsonObject);
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the original exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
