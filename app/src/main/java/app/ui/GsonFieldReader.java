/*
 * Reads required members from a Gson object and returns either an int or the "fq" string. On
 * failure it throws JsonParseException with a message that names the key and the caller's context.
 */
package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

public final class GsonFieldReader {
    public static final int requireInt(JsonObject json, String key, String context) {
        JsonElement element = json.get(key);
        if (element != null) {
            JsonElement numberElement =
                    (element instanceof JsonPrimitive) && element.getAsJsonPrimitive().isNumber() ? element : null;
            // Only a JSON number passes this check. A numeric string such as "3", a boolean, or an
            // explicit JSON null is present but rejected, and the message shows the element's JSON
            // text, e.g. "but got: null".
            if (numberElement == null) {
                throw new JsonParseException(StringBuilderPool.releaseToString(StringBuilderPool.acquire()
                        .append("Expected int for '").append(key).append("' in ").append(context)
                        .append(", but got: ").append(element.toString())));
            }
            return numberElement.getAsInt();
        }
        // Reached only when the key is absent, so this case gets the "Missing required" message,
        // while a present value of the wrong kind gets the "Expected" message.
        throw new JsonParseException(StringBuilderPool.releaseToString(StringBuilderPool.acquire()
                .append("Missing required int '").append(key).append("' in ").append(context)));
    }

    public static final String requireString(JsonObject json, String context) {
        // The key is always "fq", and the caller cannot choose it as it can with requireInt, so
        // the error text always names "fq".
        JsonElement element = json.get("fq");
        if (element != null) {
            JsonElement stringElement =
                    (element instanceof JsonPrimitive) && element.getAsJsonPrimitive().isString() ? element : null;
            if (stringElement == null) {
                throw new JsonParseException(StringBuilderPool.releaseToString(StringBuilderPool.acquire()
                        .append("Expected string for '").append("fq").append("' in ").append(context)
                        .append(", but got: ").append(element.toString())));
            }
            return stringElement.getAsString();
        }
        throw new JsonParseException(StringBuilderPool.releaseToString(StringBuilderPool.acquire()
                .append("Missing required string '").append("fq").append("' in ").append(context)));
    }
}
