/*
 * Another HashMap<String, String> TypeToken for typed Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringHashMapTypeTokenAlt extends TypeToken<HashMap<String, String>> {
}
