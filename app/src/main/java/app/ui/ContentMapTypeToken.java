/*
 * Gson type token for a String-keyed map with String-bounded values, read from message ext JSON.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ContentMapTypeToken extends TypeToken<Map<String, ? extends String>> {
}
