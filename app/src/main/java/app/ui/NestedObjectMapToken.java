/*
 * Gson TypeToken subclass that records the generic type Map of String to Map of String to Object.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class NestedObjectMapToken extends TypeToken<Map<String, ? extends Map<String, ? extends Object>>> {
}
