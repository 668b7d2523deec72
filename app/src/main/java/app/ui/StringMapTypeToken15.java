/*
 * Gson type token capturing Map<String, ? extends String> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapTypeToken15 extends TypeToken<Map<String, ? extends String>> {
}
