/*
 * Success consumer for a monitored API call. It ignores the emitted value and reports code 0, the
 * time since startTime and the success flag true under the API name.
 */
package app.ui;

/**
 * Consumer that reports a successful network API call with its duration.
 * Reference:
 * {@code ComplianceBizNetworkMonitorKt$monitorNetworkApiDetailCode$1}.
 */
public final class NetworkSuccessMonitor<T> implements EventConsumer {

    public final String apiName;
    public final long startTime;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ComplianceBizNetworkMonitorKt@aa09.monitorNetworkApiDetailCode$1");
        String name = this.apiName;
        // Elapsed time is measured against System.currentTimeMillis, so startTime must come from
        // the same clock.
        RequestHelper.report(0, System.currentTimeMillis() - this.startTime, name, true);
        TraceLogger.end("ComplianceBizNetworkMonitorKt@aa09.monitorNetworkApiDetailCode$1");
    }

    public NetworkSuccessMonitor(String apiName, long startTime) {
        this.apiName = apiName;
        this.startTime = startTime;
    }
}
