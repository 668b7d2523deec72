/*
 * Converts a Gson tree into plain Java values: objects become insertion-ordered maps, arrays
 * become lists, and primitives become String, Boolean or the narrowest exact number type.
 * gsonObjectToMap and toValue call each other for nesting. A failure inside any object is reported
 * through ErrorReporter2 and replaced by an empty map for that object only, so its siblings are
 * still converted.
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

public final class GsonMapConverter {
    /**
     * A null json throws inside the try, so it is reported and gives an empty map.
     */
    public static Map<String, Object> gsonObjectToMap(JsonObject json) {
        try {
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
                    // Examples: 3 and 3.0 both give Integer 3; 5000000000 overflows int, so it
                    // gives Long; 0.5 gives Float; 0.1 differs from its float rounding, so it
                    // gives Double.
                    if (doubleValue == longValue) {
                        return Long.valueOf(longValue);
                    }
                    return doubleValue == floatValue ? Float.valueOf(floatValue) : Double.valueOf(doubleValue);
                } else if (primitive.isBoolean()) {
                    return Boolean.valueOf(primitive.getAsBoolean());
                } else {
                    return primitive.toString();
                }
            } else if (!(element instanceof JsonNull)) {
                return element.toString();
            } else {
                // JSON null becomes an empty string, not a Java null.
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
}
