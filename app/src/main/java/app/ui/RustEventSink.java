/*
 * Receives tracker events with a sampling rate. RustTrackerEventReporter implements it and maps
 * that rate to a sample setting.
 */
package app.ui;

import java.util.Map;

public interface RustEventSink {
    void reportTrackerEvent(long samplingRate, String eventName, Map params);
}
