/*
 * Gathers key-value pairs in a concurrent map and sends them as one exception event from the
 * bottom module, with the map serialized as JSON in the message field.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class CustomTrackInfoReporter {
    public final String trackName = "rd_tiktokec_osp_custom_track_info";
    public final ConcurrentHashMap<String, Object> trackInfo = new ConcurrentHashMap<>();

    public final void clear() {
        this.trackInfo.clear();
    }

    public final void put(Object value, String key) {
        // ConcurrentHashMap rejects null keys and null values by throwing NullPointerException,
        // and a repeated key overwrites the earlier value.
        this.trackInfo.put(key, value);
    }

    public final void report() {
        try {
            HashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("module", "bottom");
            linkedHashMap.put("type", "exception");
            linkedHashMap.put("message", ViewUtils5.toJsonString(new JSONObject(this.trackInfo)));
            EventTracker.track(this.trackName, linkedHashMap, false);
        } catch (Exception e) {
            ViewUtils5.logException(e);
        } finally {
            // The map is emptied even when building or sending the event fails, so each report
            // starts fresh.
            this.trackInfo.clear();
        }
    }
}
