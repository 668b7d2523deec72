package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * TypeToken for Map<String, ? extends Object>
 */
public final class MapTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
