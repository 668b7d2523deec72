/*
 * Gson type token that captures Map<String, ? extends Object> for generic deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapTypeToken4 extends TypeToken<Map<String, ? extends Object>> {
}
