/*
 * Gson TypeToken subclass that records the generic type Map of String to Long.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class LongMapTokenB extends TypeToken<Map<String, ? extends Long>> {
}
