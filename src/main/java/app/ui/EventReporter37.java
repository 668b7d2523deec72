/*
 * Contract for an event reporter that logs named events with string parameters, optionally with a
 * value, flushes, and exposes an observable count and status.
 */
package app.ui;

import java.util.Map;

public interface EventReporter37 extends ComponentMarker {
    EventReporterDefaults Companion = EventReporterDefaults.INSTANCE;

    void flush();

    void logEvent(String event, Map<String, String> params);

    void logEventWithValue(String event, Map<String, String> params, String value);

    ValueState<Integer> observeCount();

    ValueState<String> observeStatus();

    void setStatus(String status);
}
