/*
 * Gson TypeToken subclass that keeps Map<String, Long> at runtime, so Gson can deserialize that
 * map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringLongMapToken extends TypeToken<Map<String, Long>> {
}
