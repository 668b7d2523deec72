/*
 * Gson TypeToken that keeps the Map<String, ? extends String> type, wildcard included, at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapAltType extends TypeToken<Map<String, ? extends String>> {
}
