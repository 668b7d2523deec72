/*
 * Runnable that defers one duration report. It captures a name and two JSON objects when built.
 * When run, it hands them to monitorDuration on the MonitorLogger instance, between begin and end
 * trace markers.
 */
package app.ui;

import org.json.JSONObject;

public final class DurationTask implements Runnable {
    public final MonitorLogger service;
    public final String name;
    public final JSONObject metrics;
    public final JSONObject extras;

    public DurationTask(MonitorLogger service, String name, JSONObject metrics, JSONObject extras) {
        this.service = service;
        this.name = name;
        this.metrics = metrics;
        this.extras = extras;
    }

    @Override
    public final void run() {
        MonitorLogger service = this.service;
        String string = this.name;
        JSONObject jsonObject = this.metrics;
        JSONObject jsonObject2 = this.extras;
        // end is reached only if the call returns normally. An exception thrown by monitorDuration
        // skips it.
        TraceLogger.begin("SlardarMonitorServiceImpl@2d4d.monitorDuration$2L");
        MonitorLogger.getInstance().monitorDuration(string, jsonObject, jsonObject2);
        TraceLogger.end("SlardarMonitorServiceImpl@2d4d.monitorDuration$2L");
    }
}
