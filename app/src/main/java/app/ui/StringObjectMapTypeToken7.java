/*
 * Gson type token that captures Map<String, ?> so the generic type survives erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeToken7 extends TypeToken<Map<String, ? extends Object>> {
}
