/*
 * Converts JSON into plain Java maps and lists from two sources: Gson trees through toValue and
 * gsonObjectToMap, and org.json trees through toMap and toList. The Gson pair narrows numbers and
 * maps null as GsonMapConverter does, except that a null object returns an empty map without a
 * report. gsonObjectToMap, toMap and toList each catch their own failures, report them through
 * ErrorReporter2 and return an empty result for that level only. The enclosing container therefore
 * keeps its other entries.
 */
package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonConverter {
    public static final int NONE = 0;

    public static Object toValue(JsonElement element) {
        if (element instanceof JsonObject) {
            return gsonObjectToMap(element.getAsJsonObject());
        }
        if (!(element instanceof JsonArray)) {
            if (element instanceof JsonPrimitive) {
                JsonPrimitive primitive = element.getAsJsonPrimitive();
                if (primitive.isString()) {
                    return primitive.getAsString();
                }
                if (primitive.isNumber()) {
                    Number number = primitive.getAsNumber();
                    double doubleValue = number.doubleValue();
                    long longValue = number.longValue();
                    int intValue = number.intValue();
                    float floatValue = number.floatValue();
                    // Use the narrowest type that keeps the value exactly
                    if (doubleValue == intValue) {
                        return Integer.valueOf(intValue);
                    }
                    if (doubleValue == longValue) {
                        return Long.valueOf(longValue);
                    }
                    // E.g. 2.5 gives Float 2.5 because it is exact in float, and -7 gives Integer
                    // -7.
                    return doubleValue == floatValue ? Float.valueOf(floatValue) : Double.valueOf(doubleValue);
                } else if (primitive.isBoolean()) {
                    return Boolean.valueOf(primitive.getAsBoolean());
                } else {
                    return primitive.toString();
                }
            } else if (!(element instanceof JsonNull)) {
                return element.toString();
            } else {
                // On the Gson path JSON null becomes "", whereas the org.json path keeps
                // JSONObject.NULL as the value.
                return "";
            }
        } else {
            List<Object> arrayList = new ArrayList<>();
            Iterator<JsonElement> iterator = element.getAsJsonArray().iterator();
            while (iterator.hasNext()) {
                JsonElement next = iterator.next();
                arrayList.add(toValue(next));
            }
            return arrayList;
        }
    }

    public static Map<String, Object> gsonObjectToMap(JsonObject json) {
        try {
            // The null check returns before anything in the try can throw, so a missing object is
            // not reported.
            if (json == null) {
                return MapUtilsKt.emptyMap();
            }
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<Map.Entry<String, JsonElement>> iterator = json.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, JsonElement> entry = iterator.next();
                map.put(entry.getKey(), toValue(entry.getValue()));
            }
            return map;
        } catch (Throwable th) {
            ErrorReporter2.report(th);
            return MapUtilsKt.emptyMap();
        }
    }

    public static final Map<String, Object> toMap(JSONObject object) {
        try {
            Map<String, Object> map = new LinkedHashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // JSONObject.NULL is a real object, so JSON null values are copied through as
                // JSONObject.NULL; the null test below drops only a Java null.
                Object obj = object.get(key);
                if (obj instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) obj));
                } else if (obj instanceof JSONArray) {
                    map.put(key, toList((JSONArray) obj));
                } else if (obj != null) {
                    map.put(key, obj);
                }
            }
            return map;
        } catch (Throwable th) {
            ErrorReporter2.report(th);
            // Any failure, including a null object, returns a new mutable empty map and discards
            // the entries already read at this level.
            return new LinkedHashMap<>();
        }
    }

    public static final List<Object> toList(JSONArray array) {
        List<Object> arrayList;
        try {
            arrayList = new ArrayList<>();
            // A null array returns the empty list without a report.
            if (array == null) {
                return arrayList;
            }
            int count = array.length();
            for (int i = 0; i < count; i++) {
                Object item = array.get(i);
                if (item instanceof JSONObject) {
                    arrayList.add(toMap((JSONObject) item));
                } else if (item instanceof JSONArray) {
                    arrayList.add(toList((JSONArray) item));
                } else if (item != null) {
                    arrayList.add(item);
                }
            }
        } catch (Throwable th) {
            ErrorReporter2.report(th);
            // On failure the partly filled list is discarded and a new empty one is returned.
            return new ArrayList<>();
        }
        return arrayList;
    }
}
