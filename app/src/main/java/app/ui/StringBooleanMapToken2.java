/*
 * Gson type token for Map<String, Boolean>, keeping the generic arguments at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringBooleanMapToken2 extends TypeToken<Map<String, Boolean>> {
}
