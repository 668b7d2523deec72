/*
 * Gson TypeToken subclass that keeps HashMap<String, Long> at runtime, so Gson can deserialize
 * that map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringLongHashMapToken extends TypeToken<HashMap<String, Long>> {
}
