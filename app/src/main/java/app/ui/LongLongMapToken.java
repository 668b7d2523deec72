/*
 * Gson TypeToken subclass that keeps Map<Long, Long> at runtime, so Gson can deserialize that map.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class LongLongMapToken extends TypeToken<Map<Long, Long>> {
}
