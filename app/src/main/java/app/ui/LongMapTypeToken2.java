/*
 * Gson type token that captures Map<Long, Long>, so the generic key and value types are available
 * at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class LongMapTypeToken2 extends TypeToken<Map<Long, Long>> {
}
