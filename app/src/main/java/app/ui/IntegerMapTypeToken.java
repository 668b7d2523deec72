/*
 * Gson TypeToken that captures Map<String, ? extends Integer> as a runtime generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class IntegerMapTypeToken extends TypeToken<Map<String, ? extends Integer>> {
}
