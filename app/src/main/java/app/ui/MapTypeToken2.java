/*
 * Gson type token that captures Map<String, Object>, so parsing keeps the generic type.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class MapTypeToken2 extends TypeToken<Map<String, Object>> {
}
