/*
 * Gson TypeToken subclass that keeps the generic Map<String, ? extends String> type available at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken12 extends TypeToken<Map<String, ? extends String>> {
}
