/*
 * Gson TypeToken subclass whose getType() yields Map<String, ? extends String>; MapJsonConverter
 * reads it once into MAP_TYPE.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken17 extends TypeToken<Map<String, ? extends String>> {
}
