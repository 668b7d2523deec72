/*
 * Converts org.json values into plain Java values. toMap and toList call each other so that every
 * nested JSONObject becomes a LinkedHashMap and every JSONArray an ArrayList, while other values
 * pass through unchanged. toStringValue renders scalars as text, and isTruthy applies a loose
 * truth test to any value.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonValues {
    /**
     * Whole-valued Double and Float values print without a fraction: 3.0 gives "3", and 2.5 gives
     * "2.5". A value outside long range saturates on the cast and fails the equality test, so 1e20
     * gives "1.0E20". NaN also fails it and gives "NaN". Types not listed, such as maps or lists,
     * give null just like a null input.
     */
    public static final String toStringValue(Object objectValue) {
        String objectString = null;
        if (objectValue == null) {
            return objectString;
        }
        if (objectValue instanceof String) {
            return (String) objectValue;
        }
        if (objectValue instanceof Double) {
            long castLong = (long) ((Number) objectValue).doubleValue();
            if (((Number) objectValue).doubleValue() == castLong) return String.valueOf(castLong);
            else return String.valueOf(((Number) objectValue).doubleValue());
        }
        if (objectValue instanceof Float) {
            long castLong = (long) ((Number) objectValue).floatValue();
            if (((Number) objectValue).floatValue() == castLong) return String.valueOf(castLong);
            else return String.valueOf(((Number) objectValue).floatValue());
        }
        if (objectValue instanceof Long) return String.valueOf(((Number) objectValue).longValue());
        if (objectValue instanceof Integer) return String.valueOf(((Number) objectValue).intValue());
        if (objectValue instanceof Short) return String.valueOf(((Number) objectValue).intValue());
        if (objectValue instanceof Byte) return String.valueOf(((Number) objectValue).intValue());
        if (objectValue instanceof Boolean) return String.valueOf((Boolean) objectValue);
        if (objectValue instanceof Character) return String.valueOf((Character) objectValue);
        return objectString;
    }

    /**
     * The JSON null marker and other scalars are added as they are; only nested objects and arrays
     * are converted.
     */
    public static final List<Object> toList(JSONArray jsonArray) throws JSONException {
        List<Object> list = new ArrayList();
        int n2 = jsonArray.length();
        for (int i = 0; i < n2; ++i) {
            Object value = jsonArray.get(i);
            if (value instanceof JSONObject) {
                value = JsonValues.toMap((JSONObject) value);
            } else if (value instanceof JSONArray) {
                value = JsonValues.toList((JSONArray) value);
            }
            list.add(value);
        }
        return list;
    }

    public static final Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
        // Declared as HashMap, but the LinkedHashMap instance keeps keys in the order the iterator
        // returned them.
        HashMap<String, Object> map = new LinkedHashMap<>();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONObject) {
                value = JsonValues.toMap((JSONObject) value);
                map.put(key, value);
                continue;
            }
            if (value instanceof JSONArray) {
                value = JsonValues.toList((JSONArray) value);
                map.put(key, value);
                continue;
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Null, the empty string, false, zero (including -0.0) and NaN are false. Any other value is
     * true, including the string "0" and any object that is neither a number nor a string.
     */
    public static final boolean isTruthy(Object objectValue) {
        boolean result = false;
        if (objectValue == null) return result;
        if (objectValue instanceof String) {
            if (((String) objectValue).length() > 0) return true;
            return false;
        }
        if (objectValue instanceof Boolean) return (Boolean) objectValue;
        if (objectValue instanceof Number) {
            double n = ((Number) objectValue).doubleValue();
            if (n == 0) return false;
            else if (Double.isNaN(n)) return false;
        }
        return true;
    }
}
