/*
 * Captures Map<String, ? extends String> as a runtime Type for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringStringMapToken42 extends TypeToken<Map<String, ? extends String>> {
}
