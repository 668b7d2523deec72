/*
 * Gson type token that keeps the generic type Map<String, ? extends Object> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken6 extends TypeToken<Map<String, ? extends Object>> {
}
