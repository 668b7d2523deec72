/*
 * Gson type token for a HashMap of string keys to string-to-string HashMaps.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class NestedStringMapType extends TypeToken<HashMap<String, HashMap<String, String>>> {
}
