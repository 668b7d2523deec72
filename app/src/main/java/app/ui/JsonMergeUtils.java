/*
 * Folds one JSONObject into another, and flattens a JSONObject's top-level entries into a HashMap.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMergeUtils {
    /**
     * Changes and returns target. When either argument is null the other is returned as it is, so
     * two nulls give null. On duplicate keys the source wins: target {a:1,b:2} merged with source
     * {b:3} becomes {a:1,b:3}.
     */
    public static JSONObject mergeJson(JSONObject target, JSONObject source) throws JSONException {
        if (target == null) {
            return source;
        }
        if (source == null) {
            return target;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            target.put(key, source.opt(key));
        }
        return target;
    }

    public static Map<String, Object> toMap(JSONObject jsonObject) {
        HashMap hashMap = new HashMap();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            try {
                String key = keys.next();
                // A key whose lookup fails is logged and skipped, and the remaining keys are still
                // copied.
                hashMap.put(key, jsonObject.get(key));
            } catch (JSONException e) {
                ViewUtils2.logException(e);
            }
        }
        return hashMap;
    }
}
