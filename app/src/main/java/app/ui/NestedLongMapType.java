/*
 * Gson type token for a string map whose values are string-to-Long maps.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class NestedLongMapType extends TypeToken<Map<String, Map<String, Long>>> {
}
