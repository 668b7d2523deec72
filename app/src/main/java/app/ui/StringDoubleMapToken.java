/*
 * Gson TypeToken subclass that keeps Map<String, Double> at runtime, so Gson can deserialize that
 * map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringDoubleMapToken extends TypeToken<Map<String, Double>> {
}
