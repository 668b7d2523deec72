package app.ui;

import android.util.Log;

import org.json.JSONObject;

/**
 * Reports a monitor event (its category, metrics and extra values) to the performance monitor.
 * The monitor's service doesn't run here: each event goes to the log.
 */
public final class EventReporter36 {
    private static final String TAG = "EventReporter36";

    private EventReporter36() {
    }

    public static void report(String serviceName, JSONObject category, JSONObject metric, JSONObject extra) {
        Log.d(TAG, serviceName + " category=" + category + " metric=" + metric + " extra=" + extra);
    }
}
