/*
 * Gson type token for Map<String, ?>, used by GsonTypeCache as the default when no token is
 * registered.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class MapTypeToken extends TypeToken<Map<String, ? extends Object>> {
}
