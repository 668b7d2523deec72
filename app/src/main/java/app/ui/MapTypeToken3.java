/*
 * Gson type token for reading JSON into a string-keyed map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken3 extends TypeToken<Map<String, ? extends Object>> {
}
