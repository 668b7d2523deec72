/*
 * Subclassing TypeToken keeps HashSet<String> readable at runtime for Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

public class StringHashSetTypeTokenC extends TypeToken<HashSet<String>> {
}
