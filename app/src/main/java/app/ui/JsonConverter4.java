/*
 * Converts between org.json values and plain Java collections. toList and toMap call each other to
 * walk nested data, turning each JSONArray into an ArrayList and each JSONObject into a HashMap,
 * at any depth; values of other types are copied across unchanged. Errors on single elements or
 * entries are caught and that item is dropped, so the caller still gets a collection back.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonConverter4 {
    /**
     * Any exception from the JSONObject constructor yields an empty JSONObject, so a map the
     * constructor cannot handle becomes {} instead of an error.
     */
    public static final <K, V> JSONObject toJsonObject(Map<K, ? extends V> map) {
        try {
            return new JSONObject(map);
        } catch (Exception unused) {
            return new JSONObject();
        }
    }

    public static final List<Object> toList(JSONArray jsonArray) {
        ArrayList<Object> arrayList = new ArrayList<>();
        int length = jsonArray.length();
        // When reading or converting one element throws, that element is skipped, so the list can
        // be shorter than the array and later items move down; for example, a failure at index 1
        // of [a, b, c] gives [a, c].
        for (int i = 0; i < length; i++) {
            try {
                Object element = jsonArray.get(i);
                if (element instanceof JSONArray) {
                    element = toList((JSONArray) element);
                } else if (element instanceof JSONObject) {
                    element = toMap((JSONObject) element);
                }
                arrayList.add(element);
            } catch (Exception unused) {
            }
        }
        return arrayList;
    }

    public static final Map<String, Object> toMap(JSONObject jsonObject) {
        HashMap<String, Object> hashMap = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        // The only exit is the hasNext check inside the try, so the loop ends once every key has
        // been visited. The HashMap does not keep the JSON key order.
        while (true) {
            try {
                if (!keys.hasNext()) {
                    return hashMap;
                }
                String key = keys.next();
                Object value = jsonObject.get(key);
                if (value instanceof JSONArray) {
                    value = toList((JSONArray) value);
                } else if (value instanceof JSONObject) {
                    value = toMap((JSONObject) value);
                }
                hashMap.put(key, value);
            } catch (Exception unused) {
                // skip entries that cannot be read
            }
        }
    }
}
