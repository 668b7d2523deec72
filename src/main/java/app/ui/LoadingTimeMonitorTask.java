/*
 * Runnable that reports a feed loading result as a feed_request_response JSON event with the
 * duration, success flag, current network status and a fixed enter_from. run brackets the report
 * with trace markers and rethrows only exceptions ExceptionFilter does not mark handled.
 */
package app.ui;

import kotlin.Pair;

public final class LoadingTimeMonitorTask implements Runnable {
    public final long duration;
    public final int success;

    public LoadingTimeMonitorTask(long duration, int success) {
        this.duration = duration;
        this.success = success;
    }

    public final void reportLoadingStatus() {
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair("enter_from", "loading_status_monitor");
        pairs[1] = new Pair("duration", this.duration);
        // Network status is read when the task runs, not when it is created.
        Integer networkStatus = NetworkMonitor.INSTANCE.networkStatus.getValue();
        pairs[2] = new Pair("network_status", networkStatus);
        pairs[3] = new Pair("is_success", this.success);
        EventTracker43.trackText2ImageJson("feed_request_response", JsonUtils8.build(pairs));
    }

    @Override
    public final void run() {
        TraceLogger.begin("FYPPageStateImp@3193.monitorLoadingTime$1");
        try {
            reportLoadingStatus();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("FYPPageStateImp@3193.monitorLoadingTime$1");
    }
}
