/*
 * Logs the current-diamond-status event; status comes first and duration last in the logEvent
 * call.
 */
package app.ui;

import java.util.Map;

public final class DiamondStatusReporter {
    public static void report(long duration, int status, Map data) {
        EventReporter.logEvent(status, EventName2.of("ttlive_charge_current_diamond_status"), data, duration);
    }
}
