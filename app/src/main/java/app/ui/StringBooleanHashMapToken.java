/*
 * Gson TypeToken subclass that keeps HashMap<String, Boolean> at runtime, so Gson can deserialize
 * that map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringBooleanHashMapToken extends TypeToken<HashMap<String, Boolean>> {
}
