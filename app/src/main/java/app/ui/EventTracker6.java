package app.ui;

import java.util.Map;

/** Analytics events under another name; each is EventTracker's report. */
public final class EventTracker6 {
    private EventTracker6() {
    }

    public static void sendEvent(String event, Map<String, ?> params) {
        EventTracker.onEventV3(event, params);
    }
}
