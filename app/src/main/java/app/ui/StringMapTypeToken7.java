/*
 * Captures the interface type Map<String, String> as a Gson TypeToken.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringMapTypeToken7 extends TypeToken<Map<String, String>> {
}
