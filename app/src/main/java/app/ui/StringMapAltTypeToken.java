/*
 * Gson TypeToken that captures the generic type Map<String, ? extends String>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapAltTypeToken extends TypeToken<Map<String, ? extends String>> {
}
