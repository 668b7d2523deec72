/*
 * Checks that a named entry of a JSON object is itself a nested JSON object that suits the
 * expected type.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ComponentParamValidator {
    public static final boolean isValidParam(JsonObject json, String key, String expectedType) {
        JsonElement element = json.get(key);
        // A missing key and any non-object value, including a bare number or string, both end here
        // with false.
        JsonObject value = element instanceof JsonObject ? (JsonObject) element : null;
        if (value == null) {
            return false;
        }
        switch (expectedType) {
            case "int":
            case "long":
            case "float":
            case "double":
            case "boolean":
            case "java.lang.String":
                return true;
            // The array type and every unlisted type also need a "val" member inside the nested
            // object, while the scalar types above need nothing more.
            case "java.lang.String[]":
                return value.get("val") != null;
            default:
                return value.get("val") != null;
        }
    }
}
