/*
 * Gson type token that captures Map<String, String> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken52 extends TypeToken<Map<String, String>> {
}
