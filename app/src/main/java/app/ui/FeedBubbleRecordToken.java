/*
 * Gives Gson a TypeToken for Map<String, Integer>, keeping the generic type at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class FeedBubbleRecordToken extends TypeToken<Map<String, Integer>> {
}
