/*
 * Gson type token that keeps the generic string map type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapStringTypeToken extends TypeToken<Map<String, ? extends String>> {}
