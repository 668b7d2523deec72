/*
 * Gson type token that captures the generic type Map<String, ? extends Object>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken8 extends TypeToken<Map<String, ? extends Object>> {
}
