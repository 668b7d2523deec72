/*
 * Sends the given JSON under the fixed ml_scene_run event name inside a trace section.
 */
package app.ui;

import org.json.JSONObject;

/**
 * Background task for reporting scene monitor events to tracking system.
 */
public final class ReportSceneEventTask implements Runnable {

    public final String eventName = "ml_scene_run";
    public final JSONObject eventJson;

    public ReportSceneEventTask(JSONObject eventJson) {
        this.eventJson = eventJson;
    }

    @Override
    public void run() {
        TraceSection.begin("ClientAISceneMonitor@85a7.reportEvent$1");

        try {
            EventTracker.trackText2ImageJson(eventName, eventJson);
        } catch (Throwable reportFailure) {
            try {
                ExceptionReporter.report(reportFailure, null, 6);
            } catch (Throwable throwable) {
                if (!ExceptionFilter.shouldIgnore(throwable)) {
                    throw throwable;
                }
            }
        }

        TraceSection.end("ClientAISceneMonitor@85a7.reportEvent$1");
    }
}
