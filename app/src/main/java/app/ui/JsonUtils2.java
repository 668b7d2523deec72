/*
 * Works on org.json trees in three ways. toMap turns a JSONObject into nested HashMaps but leaves
 * arrays as JSONArray. diffMaps compares two such maps and reports each differing key with a text
 * message. mergeInto folds one JSONObject into another in place. toMap's output shape suits
 * diffMaps, since diffMaps recurses only through HashMap values and compares JSONArray values by
 * their text.
 */
package app.ui;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils2 {
    /**
     * Example: newMap {a:1, b:2} against originMap {a:1, c:3} yields b -> ":Key missing in
     * originMap,2" and c -> ":Key missing in newMap,3"; equal values add no entry.
     */
    public static Map<String, String> diffMaps(Map<String, Object> newMap, Map<String, Object> originMap) {
        Map<String, String> differentMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : newMap.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            Object originValue = originMap.get(key);
            // A key mapped to null in originMap counts as missing, the same as an absent key.
            if (originValue == null) {
                String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(":Key missing in originMap,").append(value));
                differentMap.put(key, message);
            } else if (value instanceof Map<?, ?> && originValue instanceof Map<?, ?>) {
                // Nested differences are added to the top-level result under their own keys, with
                // no path prefix, so a nested key can overwrite an entry of the same name. The
                // casts need both maps to be HashMap instances.
                Map<String, String> nestedDifferentMap = diffMaps((HashMap<String, Object>) value, (HashMap<String, Object>) originValue);
                differentMap.putAll(nestedDifferentMap);
            } else if (value instanceof JSONArray && originValue instanceof JSONArray) {
                // Arrays match when their serialized text matches, so element order matters.
                if (value.toString().equals(originValue.toString())) {
                    continue;
                } else {
                    differentMap.put(key, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(":Diff JSONArray:").append(value).append("#").append(originValue)));
                }
            } else if (!value.equals(originValue)) {
                String message = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(":Diff:").append(value).append("#").append(originValue));
                differentMap.put(key, message);
            }
        }
        for (Map.Entry<String, Object> entry : originMap.entrySet()) {
            String key = entry.getKey();
            if (newMap.containsKey(key)) continue;
            String value = entry.getValue().toString();
            differentMap.put(key, StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(":Key missing in newMap,").append(value)));
        }
        return differentMap;
    }

    /**
     * Mutates target. Matching objects merge recursively, an existing array gains the source
     * elements or the source value at its end, any other existing value is replaced, and new keys
     * are added. Example: target {a:[1]} with source {a:[2,3]} gives a:[1,2,3], and with source
     * {a:4} gives a:[1,4].
     */
    public static void mergeInto(JSONObject target, JSONObject source) throws JSONException {
        if (target == null || source == null) {
            return;
        }
        Iterator<String> sourceKeys = source.keys();
        while (sourceKeys.hasNext()) {
            String sourceKey = sourceKeys.next();
            Object sourceValue = source.get(sourceKey);
            if (target.has(sourceKey)) {
                Object targetValue = target.get(sourceKey);
                if (targetValue instanceof JSONObject && sourceValue instanceof JSONObject) {
                    JsonUtils2.mergeInto((JSONObject) targetValue, (JSONObject) sourceValue);
                    continue;
                }
                if (targetValue instanceof JSONArray && sourceValue != null) {
                    JSONArray targetArray = (JSONArray) targetValue;
                    if (sourceValue instanceof JSONArray) {
                        JSONArray sourceArray = (JSONArray) sourceValue;
                        for (int i = 0; i < sourceArray.length(); ++i) {
                            targetArray.put(sourceArray.get(i));
                        }
                        continue;
                    }
                    targetArray.put(sourceValue);
                    continue;
                }
                target.remove(sourceKey);
                target.put(sourceKey, sourceValue);
                continue;
            }
            target.put(sourceKey, sourceValue);
        }
    }

    /**
     * Only objects are converted recursively; JSONArray values, including objects inside them,
     * stay in their org.json form.
     */
    public static Map<String, Object> toMap(JSONObject json) throws JSONException {
        HashMap<String, Object> result = new HashMap<>();
        Iterator<String> keyIterator = json.keys();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            Object value = json.get(key);
            if (value instanceof JSONObject) {
                value = JsonUtils2.toMap((JSONObject) value);
            }
            result.put(key, value);
        }
        return result;
    }
}
