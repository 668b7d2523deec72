/*
 * Gson TypeToken subclass that keeps HashMap<Long, String> at runtime, so Gson can deserialize
 * that map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class LongStringHashMapToken extends TypeToken<HashMap<Long, String>> {
}
