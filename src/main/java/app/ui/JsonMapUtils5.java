/*
 * Converts Gson JSON trees into plain Java collections. toMap turns a JsonObject into a HashMap
 * whose values come from primitives, nested maps or lists, and parseNumber picks the narrowest
 * numeric type for each number. toMapOrNull and toStringMapOrNull take JSON text, parse it through
 * GsonHelper, and return null for null, empty or unparseable input. The string variant also
 * flattens each top-level value with toString. Number parsing tries each wider type only after
 * Result2.exceptionOrNull_impl reports that the previous attempt failed.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;
import com.bytedance.mt.protector.impl.string2number.CastFloatProtector;
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.text.a0;

public final class JsonMapUtils5 {
    public static final JsonMapUtils5 INSTANCE = new JsonMapUtils5();

    /**
     * Recurses into nested objects, both as object values and as array items.
     */
    public static HashMap<String, Object> toMap(JsonObject jsonObject) {
        HashMap<String, Object> map = new HashMap<>();
        Set<Map.Entry<String, JsonElement>> objectEntrySet = jsonObject.entrySet();
        for (Map.Entry<String, JsonElement> entry : objectEntrySet) {
            Object obj;
            String key = entry.getKey();
            JsonElement element = entry.getValue();
            // getClass() makes a null entry value fail at once with a NullPointerException.
            element.getClass();
            if (element instanceof JsonPrimitive) {
                JsonPrimitive asJsonPrimitive = element.getAsJsonPrimitive();
                Object value = asJsonPrimitive.value;
                if (value instanceof Boolean) {
                    obj = asJsonPrimitive.LJ();
                } else if (value instanceof Number) {
                    obj = parseNumber(asJsonPrimitive);
                } else if (value instanceof String) {
                    obj = asJsonPrimitive.getAsString();
                } else {
                    // Reached by primitives that hold neither a Boolean, a Number nor a String;
                    // they fall back to their string form.
                    obj = asJsonPrimitive.getAsString();
                }
            } else if (element instanceof JsonObject) {
                obj = toMap(element.getAsJsonObject());
            } else if (element instanceof JsonArray) {
                JsonArray jsonArray = element.getAsJsonArray();
                // Presized via IterableUtils.collectionSizeOrDefault, with 10 as the default
                // passed in.
                List<Object> list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(jsonArray, 10));
                obj = list;
                for (JsonElement arrayElement : jsonArray) {
                    arrayElement.getClass();
                    Object newArrayValue = null;
                    // Inside arrays, JsonNull becomes a Java null. A JsonNull object value instead
                    // falls to the last branch below and becomes the text null.
                    if (arrayElement instanceof JsonNull) {
                        newArrayValue = null;
                    } else if (arrayElement instanceof JsonPrimitive) {
                        JsonPrimitive asJsonPrimitive2 = arrayElement.getAsJsonPrimitive();
                        Object newArrayValue2 = asJsonPrimitive2.value;
                        if (newArrayValue2 instanceof Boolean) {
                            newArrayValue = asJsonPrimitive2.LJ();
                        } else if (newArrayValue2 instanceof Number) {
                            newArrayValue = parseNumber(asJsonPrimitive2);
                        } else if (newArrayValue2 instanceof String) {
                            newArrayValue = asJsonPrimitive2.getAsString();
                        } else {
                            newArrayValue = asJsonPrimitive2.getAsString();
                        }
                    } else if (arrayElement instanceof JsonObject) {
                        newArrayValue = toMap(arrayElement.getAsJsonObject());
                    } else {
                        // Nested arrays are not converted but kept as their JSON text, so [1,2]
                        // stays the string "[1,2]".
                        newArrayValue = arrayElement.toString();
                    }
                    list.add(newArrayValue);
                }
            } else {
                // Arrays are handled above, so this branch catches JsonNull and any other element
                // kind and stores its JSON text.
                obj = element.toString();
            }
            map.put(key, obj);
        }
        return map;
    }

    // Tries the narrowest numeric type first and widens on failure
    public static Object parseNumber(JsonPrimitive jsonPrimitive) {
        String valueStr = jsonPrimitive.getAsString();
        String trimmed = a0.LJJZZI(valueStr).toString();
        // isDecimal chooses between the float/double/BigDecimal chain and the int/long/BigInteger
        // chain.
        boolean isDecimal = a0.LJJIIZ(trimmed, '.') || a0.LJJIJLIJ(trimmed, 'e', 0, true, 2) >= 0;

        if (isDecimal) {
            Object result;
            try {
                // The value goes to double only when the float parse throws or the float cannot
                // hold the value exactly. So "3.5" comes back as a Float, not a Double.
                float parsedFloat = CastFloatProtector.parseFloat(trimmed);
                // Example: a float parse of "3.14159265358979" yields 3.1415927, whose value
                // differs from the input, so this throws and the double path runs; the double
                // prints as 3.14159265358979 and is kept. "2.50" passes here, because the
                // BigDecimal comparison ignores scale.
                if (isInexact(trimmed, String.valueOf(parsedFloat))) {
                    throw new NumberFormatException(trimmed);
                }
                result = parsedFloat;
                Result2.constructor_impl(result);
            } catch (Throwable e) {
                result = new ResultFailure(e);
                Result2.constructor_impl(result);
            }

            if (Result2.exceptionOrNull_impl(result) != null) {
                try {
                    double parsedDouble = CastDoubleProtector.parseDouble(trimmed);
                    if (isInexact(trimmed, String.valueOf(parsedDouble))) {
                        throw new NumberFormatException(trimmed);
                    }
                    result = parsedDouble;
                    Result2.constructor_impl(result);
                } catch (Throwable e) {
                    result = new ResultFailure(e);
                    Result2.constructor_impl(result);
                }
                if (Result2.exceptionOrNull_impl(result) != null) {
                    // Last resort: BigDecimal keeps every digit. If the text is not a valid
                    // number, it throws NumberFormatException out of parseNumber.
                    result = new BigDecimal(trimmed);
                }
            }
            return result;
        } else {
            Object result2;
            try {
                // The long parse runs only when the int attempt fails, and BigInteger only when
                // the long attempt also fails; BigInteger itself throws NumberFormatException on
                // non-integer text.
                result2 = CastIntegerProtector.parseInt(trimmed);
                Result2.constructor_impl(result2);
            } catch (Throwable e) {
                result2 = new ResultFailure(e);
                Result2.constructor_impl(result2);
            }
            if (Result2.exceptionOrNull_impl(result2) != null) {
                try {
                    result2 = CastLongProtector.parseLong(trimmed);
                    Result2.constructor_impl(result2);
                } catch (Throwable e) {
                    result2 = new ResultFailure(e);
                    Result2.constructor_impl(result2);
                }
                if (Result2.exceptionOrNull_impl(result2) != null) {
                    result2 = new BigInteger(trimmed);
                }
            }
            return result2;
        }
    }

    /**
     * Compares numeric values, not text, so "1.00" against "1.0" counts as exact. Input that
     * BigDecimal rejects counts as exact, so the first result is kept. A parsed value that
     * BigDecimal cannot read back, such as Infinity or NaN, counts as inexact.
     */
    private static boolean isInexact(String text, String parsed) {
        BigDecimal exact;
        try {
            exact = new BigDecimal(text);
        } catch (NumberFormatException e) {
            return false;
        }
        try {
            return new BigDecimal(parsed).compareTo(exact) != 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Any exception from parsing or conversion, including a NumberFormatException from
     * parseNumber, yields null.
     */
    public static HashMap toMapOrNull(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return toMap(GsonHelper.fromJson(json, JsonObject.class));
        } catch (Exception e) {
            return null;
        }
    }

    public static HashMap toStringMapOrNull(String json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            HashMap<String, Object> parsed = toMap(GsonHelper.fromJson(json, JsonObject.class));
            HashMap<String, String> result = new HashMap<>();
            for (Map.Entry<String, Object> entry : parsed.entrySet()) {
                // Each value's toString is used: nested maps and lists give their Java collection
                // text, and numbers give their numeric text.
                result.put(entry.getKey(), entry.getValue().toString());
            }
            return result;
        } catch (Exception e) {
            return null;
        }
    }
}
