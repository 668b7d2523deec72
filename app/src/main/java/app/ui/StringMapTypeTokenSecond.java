/*
 * Gson type token that keeps the HashMap<String, String> key and value types for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringMapTypeTokenSecond extends TypeToken<HashMap<String, String>> {
}
