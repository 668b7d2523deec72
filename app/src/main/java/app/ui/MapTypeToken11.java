/*
 * Gson type token that captures the generic type Map<String, ?> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken11 extends TypeToken<Map<String, ?>> {
}
