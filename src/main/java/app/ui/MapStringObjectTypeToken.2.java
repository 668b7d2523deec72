package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassing keeps the full Map<String, Object> type available at run time for Gson.
 */
public final class MapStringObjectTypeToken extends TypeToken<Map<String, Object>> {
}
