/*
 * Gson TypeToken subclass that records the generic type Map of String to Object.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ObjectMapTokenP extends TypeToken<Map<String, ? extends Object>> {
}
