/*
 * Converts between JSON text, Gson trees, org.json objects and plain Java maps and lists. Text
 * parsing uses one shared JsonParser, except in fromJsonList, which builds a fresh one. Object
 * binding uses OutreachGsonHolder.GSON. Null or empty text returns an empty list or null without
 * parsing. The two org.json converters call each other for nested values.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.n;
import com.google.gson.o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {

    public static final JsonParser gson = new JsonParser();

    /**
     * The text must hold a top-level JSON array; Gson's getAsJsonArray throws
     * IllegalStateException for an object or primitive. Each element is bound to clazz. Null or
     * empty text returns the immutable empty list.
     */
    public static List fromJsonList(Class clazz, String json) {
        if (!TextUtils.isEmpty(json)) {
            ArrayList arrayList = new ArrayList();
            JsonElement obj = GsonProtectorUtils.parse(new JsonParser(), json);
            Iterator it = obj.getAsJsonArray().iterator();
            while (it.hasNext()) {
                JsonElement element = (JsonElement) it.next();
                arrayList.add(GsonProtectorUtils.fromJson(OutreachGsonHolder.GSON, element, clazz));
            }
            return arrayList;
        }
        return Collections.emptyList();
    }

    /**
     * Copies the recognized value types in order and converts nested objects and arrays
     * recursively. Anything else, such as JSONObject.NULL, is dropped, so [1, null, "a"] becomes
     * [1, "a"] and later indexes shift.
     */
    public static List<Object> jsonArrayToList(JSONArray jsonArray) {
        ArrayList<Object> arrayList = new ArrayList<>();
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            Object opt = jsonArray.opt(i);
            if (opt instanceof Long) {
                arrayList.add(Long.valueOf(jsonArray.optLong(i)));
            } else if (opt instanceof Double) {
                arrayList.add(Double.valueOf(jsonArray.optDouble(i)));
            } else if (opt instanceof Integer) {
                arrayList.add(Integer.valueOf(jsonArray.optInt(i)));
            } else if (opt instanceof String) {
                arrayList.add(jsonArray.optString(i));
            } else if (opt instanceof JSONObject) {
                arrayList.add(jsonObjectToMap(jsonArray.optJSONObject(i)));
            } else if (opt instanceof JSONArray) {
                arrayList.add(jsonArrayToList(jsonArray.optJSONArray(i)));
            } else if (opt instanceof Boolean) {
                arrayList.add(Boolean.valueOf(jsonArray.optBoolean(i)));
            }
        }
        return arrayList;
    }

    /**
     * Same type rules as jsonArrayToList, applied per key; keys holding JSONObject.NULL or another
     * type are left out, and the HashMap does not keep key order.
     */
    public static Map<String, Object> jsonObjectToMap(JSONObject jsonObject) {
        HashMap<String, Object> hashMap = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            Object opt = jsonObject.opt(next);
            if (opt instanceof Long) {
                hashMap.put(next, Long.valueOf(jsonObject.optLong(next)));
            } else if (opt instanceof Double) {
                hashMap.put(next, Double.valueOf(jsonObject.optDouble(next)));
            } else if (opt instanceof Integer) {
                hashMap.put(next, Integer.valueOf(jsonObject.optInt(next)));
            } else if (opt instanceof String) {
                hashMap.put(next, jsonObject.optString(next));
            } else if (opt instanceof JSONObject) {
                hashMap.put(next, jsonObjectToMap(jsonObject.optJSONObject(next)));
            } else if (opt instanceof JSONArray) {
                hashMap.put(next, jsonArrayToList(jsonObject.optJSONArray(next)));
            } else if (opt instanceof Boolean) {
                hashMap.put(next, Boolean.valueOf(jsonObject.optBoolean(next)));
            }
        }
        return hashMap;
    }

    /**
     * A null map returns null. Values reach JSONObject.put unchanged, so an entry whose Double is
     * NaN makes put throw and that key is dropped.
     */
    public static JSONObject mapToJsonObject(Map<String, Object> map) {
        if (map == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
                // entries that cannot be stored are skipped
            }
        }
        return jsonObject;
    }

    /**
     * Null or empty text returns null before parsing. Any failure in parsing or in LJIILIIL is
     * logged under the JsonUtil tag and also returns null, so callers cannot tell bad text from
     * missing text.
     */
    public static n parseJson(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JsonElement obj = gson.parseString(str);

            return obj.LJIILIIL();
        } catch (Throwable th) {
            HybridLogger.logError("JsonUtil", "parseJson error: " + th.getMessage());
            return null;
        }
    }

    /**
     * Same steps as parseJson, except that a failure is rethrown as a new o wrapping it; only null
     * or empty text still returns null.
     */
    public static n parseJsonOrThrow(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JsonElement obj = gson.parseString(str);

            return obj.LJIILIIL();
        } catch (Throwable th) {
            throw new o(th);
        }
    }

    /**
     * Null or empty text returns null; a Gson failure is rethrown wrapped in o.
     */
    public static Object fromJson(Class clazz, String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            return OutreachGsonHolder.GSON.fromJson(str, clazz);
        } catch (Throwable th) {
            throw new o(th);
        }
    }

    /**
     * A null object returns an empty string without calling Gson; serialization failures are
     * rethrown wrapped in o.
     */
    public static String toJson(Object obj) {
        if (obj == null) {
            return "";
        }
        try {
            return OutreachGsonHolder.GSON.toJson(obj);
        } catch (Throwable th) {
            throw new o(th);
        }
    }
}
