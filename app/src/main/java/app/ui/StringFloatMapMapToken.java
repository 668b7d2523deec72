/*
 * Gson type token capturing Map<String, Map<String, Float>>, with nested generics kept at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringFloatMapMapToken extends TypeToken<Map<String, Map<String, Float>>> {
}
