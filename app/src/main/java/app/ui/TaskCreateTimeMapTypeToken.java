/*
 * Subclassing lets Gson read Map<String, ? extends Long> at runtime.
 */
package app.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class TaskCreateTimeMapTypeToken extends TypeToken<Map<String, ? extends Long>> {
   public TaskCreateTimeMapTypeToken() {
   }
}
