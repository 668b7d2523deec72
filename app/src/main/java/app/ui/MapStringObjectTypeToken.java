package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Captures the generic Map type so Gson can keep the value types.
 */
public final class MapStringObjectTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
