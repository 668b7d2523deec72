/*
 * Gson type token capturing the full generic type Map<Long, Long>.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class LongMapTypeToken extends TypeToken<Map<Long, Long>> {
}
