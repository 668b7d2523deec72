/*
 * Turns the "live_event" object nested inside an EventData5 payload into a LiveEventModule. It
 * returns null when that object is absent.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;

public final class LiveEventParser2 {
    public static final LiveEventModule parseLiveEvent(EventData5 data) {
        EventData5 object = JsonUtils19.getObject(data, "live_event");
        if (object == null) {
            return null;
        }
        // Missing string keys fall back to "", start_time falls back to 0, and the two boolean
        // flags fall back to false.
        String id = JsonUtils19.getString(object, "id", "");
        String title = JsonUtils19.getString(object, "title", "");
        long startTime = JsonUtils19.getLong(object, "start_time", 0);
        String desc = JsonUtils19.getString(object, "desc", "");
        // Duration arrives as a string. When parseLongOrNull yields null, for example for the ""
        // default, the duration passed on becomes 0L.
        Long duration = NumberParser.parseLongOrNull(JsonUtils19.getString(object, "duration", ""));
        // Constructor slots that are not read from the JSON get fixed values here: null, false,
        // 1080 or an empty field.
        return new LiveEventModule(id, startTime, title, null, false, false, JsonUtils19.getBoolean(object, "has_subscribed", false), desc, duration != null ? duration.longValue() : 0L, JsonUtils19.getBoolean(object, "is_default_title", false), false, JsonUtils19.getString(object, "periodic_settings", ""), JsonUtils19.getString(object, "periodic_shows", ""), 1080, null);
    }
}
