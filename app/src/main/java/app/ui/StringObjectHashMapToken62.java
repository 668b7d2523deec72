/*
 * Captures HashMap<String, Object> as a runtime Type for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class StringObjectHashMapToken62 extends TypeToken<HashMap<String, Object>> {
}
