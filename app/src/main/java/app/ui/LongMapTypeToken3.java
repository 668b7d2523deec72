/*
 * Gson type token that keeps the HashMap<Long, Long> key and value types for deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public class LongMapTypeToken3 extends TypeToken<HashMap<Long, Long>> {
}
