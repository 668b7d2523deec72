/*
 * Gson type token that captures Map<String, String> so a JSON object is read as a string map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTokenA extends TypeToken<Map<String, String>> {
}
