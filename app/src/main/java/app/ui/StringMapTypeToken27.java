/*
 * Gson type token that captures HashMap<String, String>, so a map can be deserialized with its
 * generic key and value types.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringMapTypeToken27 extends TypeToken<HashMap<String, String>> {
}
