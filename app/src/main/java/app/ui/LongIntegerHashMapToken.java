/*
 * Gson TypeToken subclass that keeps HashMap<Long, Integer> at runtime, so Gson can deserialize
 * that map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class LongIntegerHashMapToken extends TypeToken<HashMap<Long, Integer>> {
}
