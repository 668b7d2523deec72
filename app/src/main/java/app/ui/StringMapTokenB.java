/*
 * Gson type token that keeps the Map<String, String> generic type for JSON deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTokenB extends TypeToken<Map<String, String>> {}
