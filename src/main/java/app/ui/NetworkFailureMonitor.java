/*
 * Error consumer for a monitored API call. Given the Throwable, it reports the parsed result code,
 * the time since startTime and the failure flag false under the API name.
 */
package app.ui;

/**
 * Consumer that reports a failed network API call with its result code and duration.
 * Reference:
 * {@code ComplianceBizNetworkMonitorKt$monitorNetworkApiDetailCode$2}.
 */
public final class NetworkFailureMonitor<T> implements EventConsumer {

    public final String apiName;
    public final long startTime;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ComplianceBizNetworkMonitorKt@aa09.monitorNetworkApiDetailCode$2");
        Throwable th = (Throwable) obj;
        String name = this.apiName;
        // startTime must be in System.currentTimeMillis units; a start at 1000 and a failure at
        // 1250 reports 250.
        long elapsed = System.currentTimeMillis() - this.startTime;
        RequestHelper.report(NetworkErrorUtils.getResultCode(th), elapsed, name, false);
        TraceLogger.end("ComplianceBizNetworkMonitorKt@aa09.monitorNetworkApiDetailCode$2");
    }

    public NetworkFailureMonitor(String apiName, long startTime) {
        this.apiName = apiName;
        this.startTime = startTime;
    }
}
