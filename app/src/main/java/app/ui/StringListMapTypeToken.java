/*
 * Gson type token that keeps the generic type Map<String, List<String>> available at runtime for
 * deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class StringListMapTypeToken extends TypeToken<Map<String, List<String>>> {
}
