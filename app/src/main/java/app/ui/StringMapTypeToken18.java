/*
 * Gson TypeToken subclass that captures the generic type Map<String, ? extends String> so it is
 * available at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken18 extends TypeToken<Map<String, ? extends String>> {
}
