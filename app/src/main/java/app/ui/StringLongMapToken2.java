/*
 * Captures Map<String, Long> as a runtime Type for Gson deserialization.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringLongMapToken2 extends TypeToken<Map<String, Long>> {
}
