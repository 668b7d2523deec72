/*
 * Captures the generic type HashMap<String, String> as a Gson TypeToken for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapStringTypeToken extends TypeToken<HashMap<String, String>> {
}
