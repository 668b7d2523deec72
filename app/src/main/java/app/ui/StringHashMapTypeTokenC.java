/*
 * Subclassing TypeToken keeps HashMap<String, String> readable at runtime for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringHashMapTypeTokenC extends TypeToken<HashMap<String, String>> {
}
