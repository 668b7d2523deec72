/*
 * Gson type token capturing HashMap<String, Map<String, String>> with nested generics intact.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class StringStringMapMapToken extends TypeToken<HashMap<String, Map<String, String>>> {
}
