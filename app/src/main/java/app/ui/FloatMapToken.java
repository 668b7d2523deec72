/*
 * Gson TypeToken subclass that records the generic type Map of String to Float.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class FloatMapToken extends TypeToken<Map<String, ? extends Float>> {
}
