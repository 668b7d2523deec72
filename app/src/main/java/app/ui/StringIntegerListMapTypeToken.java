/*
 * Captures the generic type Map of String to List of Integer, so Gson can deserialize that shape
 * at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class StringIntegerListMapTypeToken extends TypeToken<Map<String, ? extends List<? extends Integer>>> {
}
