/*
 * Captures HashMap<String, Integer> as a runtime Type for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringIntegerHashMapToken22 extends TypeToken<HashMap<String, Integer>> {
}
