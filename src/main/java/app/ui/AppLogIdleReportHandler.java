/*
 * Idle-time hook that, once its message queue goes idle, launches a coroutine in the reporter's
 * shared scope to send one event built from a string map.
 */
package app.ui;

import android.os.MessageQueue;

import java.util.Map;

public final class AppLogIdleReportHandler implements MessageQueue.IdleHandler {
    public final String eventName;
    public final Map<String, String> params;

    public AppLogIdleReportHandler(String eventName, Map<String, String> params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final boolean queueIdle() {
        CoroutineLauncher6.launch$default(AppLogDualReporterUtils.scope, null, null, new AppLogSlardarReportSuspend(this.eventName, this.params, null), 3);
        // Returning false removes the handler after this run, so each instance reports once.
        return false;
    }
}
