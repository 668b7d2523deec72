/*
 * Gson type token that captures a string-keyed map of string values for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken2 extends TypeToken<Map<String, ? extends String>> {
}
