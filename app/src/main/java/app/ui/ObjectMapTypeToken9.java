/*
 * Gson type token that keeps the full Map<String, ? extends Object> type for deserializing.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class ObjectMapTypeToken9 extends TypeToken<Map<String, ? extends Object>> {
}
