/*
 * Base for banner trackers that lazily creates one parameter object and sends a single event with
 * a fixed name. reportEvent adds the action to the data map, copies data and then extras into an
 * event builder, dispatches and reports the event, and passes the same maps to ErrorReporter18.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BannerTracker2<T extends BannerParamsBase> {
    public BannerParams params;

    /**
     * Creates a BannerParams on the first call and returns that same instance on later calls; the
     * cast to T is unchecked.
     */
    public final T getOrCreateParams() {
        BannerParams params = this.params;
        if (this.params == null) {
            params = new BannerParams();
            this.params = params;
        }
        return (T)params;
    }

    public static long durationBetween(long start, long end) {
        // Returns -1 when start is unset or end comes before start; for example, 1000 to 1500
        // gives 500, and -1 to 1500 gives -1.
        return (start == -1L || end < start) ? -1L : (end - start);
    }

    public static void reportEvent(BannerTrackerImpl tracker, String action,
                                   Map data, Map extras) {
        Map<String, Object> finalExtras = new LinkedHashMap<>();

        // data must be a HashMap and extras a LinkedHashMap, or these casts throw a
        // ClassCastException; the caller's data map gains the action key in place.
        HashMap<String, Object> dataMap = (HashMap<String, Object>) data;
        dataMap.put("action", action);

        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_short_touch_all_in_one");

        for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
            Object value = entry.getValue();
            // Values are converted to strings, and null values are passed as null.
            event.putValue(value != null ? value.toString() : null, entry.getKey());
        }
        for (Map.Entry<String, Object> entry : ((LinkedHashMap<String, Object>) extras).entrySet()) {
            Object value = entry.getValue();
            event.putValue(value != null ? value.toString() : null, entry.getKey());
        }
        for (Map.Entry<String, Object> entry : finalExtras.entrySet()) {
            Object value = entry.getValue();
            event.putValue(value != null ? value.toString() : null, entry.getKey());
        }

        event.dispatchEvent();
        event.reportEvent();

        ErrorReporter18.report("livesdk_short_touch_all_in_one",
                data,
                extras,
                finalExtras);
    }
}
