/*
 * Gson TypeToken subclass that keeps the nested HashMap<String, Map<String, Double>> at runtime,
 * so Gson can deserialize it.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class NestedDoubleMapToken extends TypeToken<HashMap<String, Map<String, Double>>> {
}
