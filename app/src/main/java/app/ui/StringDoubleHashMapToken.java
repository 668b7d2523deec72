/*
 * Gson TypeToken subclass that keeps HashMap<String, Double> at runtime, so Gson can deserialize
 * that map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class StringDoubleHashMapToken extends TypeToken<HashMap<String, Double>> {
}
