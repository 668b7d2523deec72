/*
 * A Gson type token that captures the generic type of a string-keyed map of arbitrary values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken9 extends TypeToken<Map<String, ? extends Object>> {
}
