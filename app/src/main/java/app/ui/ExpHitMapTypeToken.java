/*
 * Captures the generic map type so Gson can deserialize JSON into String-to-Boolean maps.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ExpHitMapTypeToken extends TypeToken<Map<String, ? extends Boolean>> {
}
