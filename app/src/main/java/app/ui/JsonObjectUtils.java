package app.ui;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Utility class for JSON object operations.
 */
public final class JsonObjectUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Converts a JsonElement to a JsonObject.
     * If the element is already a JsonObject, returns it as one; otherwise wraps it in a new JsonObject under the key "!!".
     * @param jsonElement The JSON element to convert
     * @return A JsonObject containing the element
     */
    public static JsonObject toJsonObject(JsonElement jsonElement) {
        if (jsonElement instanceof JsonObject) {
            return jsonElement.getAsJsonObject();
        }
        JsonObject jsonObject = new JsonObject();
        // Gson stores a null element as JsonNull. The "!!" key means callers always get an object
        // back, even for a primitive or an array.
        jsonObject.add("!!", jsonElement);
        return jsonObject;
    }
}
