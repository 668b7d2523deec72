/*
 * Captures Map<String, Boolean> as a runtime type so Gson can parse it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class BooleanMapTypeToken extends TypeToken<Map<String, Boolean>> {
    }
