/*
 * Gson TypeToken subclass that captures Map<String, ? extends Object>, so the full generic type
 * stays available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken10 extends TypeToken<Map<String, ? extends Object>> {
}
