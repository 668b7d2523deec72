package app.ui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Turns JSON objects into maps and values into JSON with one shared Gson.
 */
public final class JsonMapUtils6 {
    private static final Gson GSON = new Gson();

    private JsonMapUtils6() {
    }

    public static Gson getGson() {
        return GSON;
    }

    /** The JSON object's entries as a map; null for null or empty text. Malformed JSON throws. */
    public static HashMap<String, Object> parseMap(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
