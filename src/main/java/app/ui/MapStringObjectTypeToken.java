package app.ui;

import java.util.Map;

/**
 * Captures the generic Map type so Gson can keep the value types.
 */
public final class MapStringObjectTypeToken extends TypeToken3<Map<String, ? extends Object>> {
}
