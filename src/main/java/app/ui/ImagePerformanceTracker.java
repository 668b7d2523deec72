/*
 * Reports one image_performance_tracker event that carries the given event name, status string and
 * duration j.
 */
package app.ui;

import java.util.List;

public final class ImagePerformanceTracker {
    public static final int VERSION = 0;

    public static void reportImagePerformance(long j, String str, String str2) {
        List<MonitorEvent> enabledEvents = EventTracker.enabledEvents;
        EventParams eventParams = new EventParams();
        eventParams.putString("event", str);
        eventParams.putString("status", str2);
        // The value comes before the key in this call, unlike the putString calls above.
        eventParams.putLong(j, "duration");
        EventTracker.reportEvent("image_performance_tracker", eventParams.params);
    }
}
