/*
 * Routes one named event to up to two sinks chosen by EventType. Tea types get a "livesdk_" name
 * prefix, and their three parameter maps are stringified and merged into an EventLogBuilder.
 * Slardar types get a "ttlive_" prefix and pass the raw maps to ErrorReporter.reportEvent.
 * EVENT_TYPE_TEA_AND_SLARDAR_LOG goes to both sinks.
 */
package app.ui;

import java.util.Map;

import kotlin.text.StringsKt;

public final class LiveEventReporter {

    public static final int DEFAULT_VALUE = 0;

    public static final void report(String str, Map<String, ? extends Object> map, Map<String, ? extends Object> map2, Map<String, ? extends Object> map3, EventType eventType) {
        EventLogBuilder createEvent;
        // EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG is handled here only as a tea event.
        if (eventType == EventType.EVENT_TYPE_TEA_LOG || eventType == EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG || eventType == EventType.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG) {
            // The prefix is added only when it is missing: "show" becomes "livesdk_show", and
            // "livesdk_show" is kept as it is.
            createEvent = LiveEventFactory.createEvent(StringsKt.startsWith(str, "livesdk_", false) ? str : "livesdk_" + str);
            createEvent.putAllParams(LiveUtilsKt.stringifyValues(map));
            createEvent.putAllParams(LiveUtilsKt.stringifyValues(map2));
            createEvent.putAllParams(LiveUtilsKt.stringifyValues(map3));
            createEvent.startEvent();
            createEvent.eventLogger();
        }
        if (eventType == EventType.EVENT_TYPE_SLARDAR_LOG || eventType == EventType.EVENT_TYPE_TEA_AND_SLARDAR_LOG) {
            // Example: "click" becomes "ttlive_click", and "ttlive_click" is left unchanged.
            String slardarName = StringsKt.startsWith(str, "ttlive_", false) ? str : "ttlive_" + str;
            // By this point the tea event above has already been logged. An Exception from the
            // Slardar report is passed to reportException and does not leave this method.
            try {
                ErrorReporter.reportEvent(slardarName, map, map2, map3);
            } catch (Exception e) {
                ErrorReporter.reportException("CommonEventMonitor exception", e);
            }
        }
        eventType = EventType.EVENT_TYPE_LIVE_SDK_SLARDAR_LOG;
    }
}
