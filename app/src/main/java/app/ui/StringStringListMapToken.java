/*
 * Gson TypeToken subclass that records the generic type Map of String to String lists.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class StringStringListMapToken extends TypeToken<Map<String, ? extends List<? extends String>>> {
}
