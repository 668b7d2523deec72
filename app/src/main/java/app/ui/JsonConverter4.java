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
     * A map that JSONObject rejects yields an empty object instead of an exception.
     */
    public static final <K, V> JSONObject toJsonObject(Map<K, ? extends V> map) {
        try {
            return new JSONObject(map);
        } catch (Exception unused) {
            return new JSONObject();
        }
    }

    /**
     * Nested arrays and objects are converted recursively; elements that fail to read are dropped,
     * so the result can be shorter than the input.
     */
    public static final List<Object> toList(JSONArray jSONArray) {
        ArrayList<Object> arrayList = new ArrayList<>();
        int length = jSONArray.length();
        for (int i = 0; i < length; i++) {
            try {
                Object obj = jSONArray.get(i);
                if (obj instanceof JSONArray) {
                    obj = toList((JSONArray) obj);
                } else if (obj instanceof JSONObject) {
                    obj = toMap((JSONObject) obj);
                }
                arrayList.add(obj);
            } catch (Exception unused) {
            }
        }
        return arrayList;
    }

    /**
     * Nested values are converted recursively; a key whose read throws is left out of the map.
     */
    public static final Map<String, Object> toMap(JSONObject jSONObject) {
        HashMap<String, Object> hashMap = new HashMap<>();
        Iterator<String> keys = jSONObject.keys();
        while (true) {
            try {
                if (!keys.hasNext()) {
                    return hashMap;
                }
                String next = keys.next();
                Object objOpt = jSONObject.get(next);
                if (objOpt instanceof JSONArray) {
                    objOpt = toList((JSONArray) objOpt);
                } else if (objOpt instanceof JSONObject) {
                    objOpt = toMap((JSONObject) objOpt);
                }
                hashMap.put(next, objOpt);
            } catch (Exception unused) {
                // skip entries that cannot be read
            }
        }
    }
}
