/*
 * Captures HashMap<String, String> as a Gson TypeToken, so the generic type survives erasure.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringHashMapTypeToken extends TypeToken<HashMap<String, String>> {
}
