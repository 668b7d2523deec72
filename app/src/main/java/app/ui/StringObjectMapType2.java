/*
 * Type token whose getType supplies Map<String, ? extends Object> for map decoding with Gson.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringObjectMapType2 extends TypeToken<Map<String, ? extends Object>> {
}
