/*
 * Gson TypeToken subclass that records the generic type List of Map of String to String.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public final class StringMapListToken extends TypeToken<List<? extends Map<String, String>>> {
}
