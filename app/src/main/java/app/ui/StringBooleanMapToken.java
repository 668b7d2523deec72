/*
 * Gson TypeToken subclass that keeps Map<String, Boolean> at runtime, so Gson can deserialize that
 * map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringBooleanMapToken extends TypeToken<Map<String, Boolean>> {
}
