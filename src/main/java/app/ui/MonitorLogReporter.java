/*
 * Callback that forwards each JSON result to its relay under the event name
 * live_client_monitor_log; bindCallback hands it the session's decorator.
 */
package app.ui;

import org.json.JSONObject;

public final class MonitorLogReporter implements JsonCallback {
    public final JsonMessageRelay messageRelay;

    @Override
    public final void onResult(JSONObject result) {
        this.messageRelay.relay("live_client_monitor_log", result);
    }

    public MonitorLogReporter(EventIndexDecorator messageRelay) {
        this.messageRelay = messageRelay;
    }
}
