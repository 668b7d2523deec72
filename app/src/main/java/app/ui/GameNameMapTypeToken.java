/*
 * Captures the generic type Map of String to String, so Gson can rebuild that type through
 * getType(), as GameNameLoader does.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class GameNameMapTypeToken extends TypeToken<Map<String, ? extends String>> {
}
