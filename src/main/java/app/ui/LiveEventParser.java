/*
 * Builds a LiveEventModule from the "live_event" object inside event data. It returns null when
 * that object is absent. Each missing string field defaults to an empty string, and missing
 * numbers and flags default to 0 or false.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;

public final class LiveEventParser {
   public static LiveEventModule parseLiveEvent(EventData data) {
      EventData event = JsonUtils.getJsonObject(data, "live_event");
      if (event == null) {
         return null;
      }

      String id = JsonUtils.getString(event, "id", "");
      String title = JsonUtils.getString(event, "title", "");
      long startTime = JsonUtils.getLong(event, "start_time", 0);
      String desc = JsonUtils.getString(event, "desc", "");
      // The duration is read as a string and converted to a long. A null conversion result becomes
      // a duration of 0.
      Long parsedDuration = NumberUtils.toLongOrNull(JsonUtils.getString(event, "duration", ""));
      long duration = parsedDuration != null ? parsedDuration.longValue() : 0L;
      boolean hasSubscribed = JsonUtils.getBoolean(event, "has_subscribed", false);
      boolean isDefaultTitle = JsonUtils.getBoolean(event, "is_default_title", false);
      String periodicSettings = JsonUtils.getString(event, "periodic_settings", "");
      String periodicShows = JsonUtils.getString(event, "periodic_shows", "");
      // Arguments not read from the JSON are passed as fixed values: null, false and 1080.
      return new LiveEventModule(id, startTime, title, null, false, false, hasSubscribed, desc, duration, isDefaultTitle, false, periodicSettings, periodicShows, 1080, null);
   }
}
