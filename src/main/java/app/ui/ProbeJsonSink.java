/*
 * Sends probe messages to BwProbeService by their error code, and sends JSON probe reports to the
 * service's result listener. Log text is dropped.
 */
package app.ui;

import org.json.JSONObject;

public final class ProbeJsonSink implements ProbeMonitor {
    public final BwProbeService probeService;

    public ProbeJsonSink(BwProbeService probeService) {
        this.probeService = probeService;
    }

    @Override
    public final void onLogMonitor(String msg) {
    }

    @Override
    public final void onProbeMessage(ProbeErrorCode error, int type, String msg) {
        // The error's code becomes the first argument, with the type after it.
        this.probeService.handleProbeMessage(error.getCode(), type, msg);
    }

    @Override
    public final void probe(JSONObject result) {
        // The listener is read from the service on each call, so a later change takes effect. If
        // it is null, the report is dropped.
        ProbeResultListener listener = this.probeService.probeEventListener;
        if (listener != null) {
            listener.onJsonReport(result);
        }
    }
}
