/*
 * Gson type token that describes a map from string keys to string values.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTokenC extends TypeToken<Map<String, String>> {
}
