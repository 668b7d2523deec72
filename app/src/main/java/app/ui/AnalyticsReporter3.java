/*
 * Forwards each reported event and its parameter map unchanged to EventTracker43.trackEventAll.
 */
package app.ui;

import java.util.Map;

public final class AnalyticsReporter3 implements ReportSink {
    @Override
    public final void report(String event, Map<String, String> params) {
        EventTracker43.trackEventAll(event, params);
    }
}
