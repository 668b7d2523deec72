/*
 * Flattens a JSONObject into a HashMap under the same keys, holding either a list of element
 * strings or a single string per key. Both methods return whatever they had collected if iteration
 * fails, so a null object gives an empty map.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonStringMaps {
    public static Map<String, ArrayList<String>> toStringListMap(JSONObject json) {
        HashMap<String, ArrayList<String>> map = new HashMap();
        try {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optJSONArray yields null for a value that is not an array, so such keys still
                // get an entry, holding an empty list.
                JSONArray jsonArray = json.optJSONArray(key);
                ArrayList<String> arrayList = new ArrayList();
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        // Each element is converted with toString, so nested objects are stored as
                        // their JSON text.
                        arrayList.add(jsonArray.get(i).toString());
                    }
                }
                map.put(key, arrayList);
            }
        } catch (Exception e) {
            // The partly filled map is still returned after the error is logged.
            ViewUtils5.logError(e);
        }
        return map;
    }

    public static Map<String, String> toStringMap(JSONObject json) {
        HashMap<String, String> map = new HashMap();
        try {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = json.optString(key);
                map.put(key, value);
            }
        } catch (Throwable throwable) {
            return map;
        }
        return map;
    }
}
