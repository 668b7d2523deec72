package app.ui;

import org.json.JSONObject;

/** Logs the live UI kit's dialog events to the performance monitor (EventReporter36). */
public final class EventLogger21 implements DialogInfo6 {
    public static void logEvent(String eventName, JSONObject category, JSONObject metric, JSONObject extra) {
        EventReporter36.report(eventName, category, metric, extra);
    }
}
