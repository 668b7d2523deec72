package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * Subclassing keeps the Map<String, String> type arguments available to Gson, which a plain class
 * literal cannot carry.
 */
public final class MapStringTypeToken extends TypeToken<Map<String, ? extends String>> {}
