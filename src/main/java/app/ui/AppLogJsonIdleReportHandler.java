/*
 * Idle-time hook that, once its message queue goes idle, launches a coroutine in the reporter's
 * shared scope to send one event whose params are already a JSONObject.
 */
package app.ui;

import android.os.MessageQueue;

import org.json.JSONObject;

public final class AppLogJsonIdleReportHandler implements MessageQueue.IdleHandler {
    public final String eventName;
    public final JSONObject params;

    public AppLogJsonIdleReportHandler(String eventName, JSONObject params) {
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final boolean queueIdle() {
        CoroutineLauncher6.launch$default(AppLogDualReporterUtils.scope, null, null, new AppLogSlardarJsonReportSuspend(this.eventName, null, this.params), 3);
        // Returning false removes the handler after this run, so each instance reports once.
        return false;
    }
}
