/*
 * Logs the livesdk_increase_strategy_trigger event with every entry of the given map copied into
 * its params.
 */
package app.ui;

import java.util.Map;

public final class ReportTrigger {

    public static final int REPORT_FLAG = 0;

    public static void reportTrigger(Map map) {
        EventLogBuilder createEvent = LiveEventFactory.createEvent("livesdk_increase_strategy_trigger");
        createEvent.putAllParams(map);
        createEvent.eventLogger();
    }
}
