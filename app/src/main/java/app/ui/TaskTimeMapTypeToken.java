/*
 * Gson gets the full Map<String, ? extends Long> type from this subclass.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class TaskTimeMapTypeToken extends TypeToken<Map<String, ? extends Long>> {
   public TaskTimeMapTypeToken() {
   }
}
