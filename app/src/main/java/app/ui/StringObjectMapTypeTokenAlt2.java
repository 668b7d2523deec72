/*
 * Gson TypeToken for Map<String, ? extends Object>, keeping that generic type available at
 * runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeTokenAlt2 extends TypeToken<Map<String, ? extends Object>> {
}
