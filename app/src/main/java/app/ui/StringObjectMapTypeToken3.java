/*
 * Gson type token that captures Map<String, ? extends Object>, so the generic type is available at
 * run time.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringObjectMapTypeToken3 extends TypeToken<Map<String, ? extends Object>> {
}
