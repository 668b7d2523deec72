/*
 * Logs monitor text and forwards coded probe messages to BwProbeService. JSON reports passed to
 * probe are ignored; ProbeJsonSink sends those on instead.
 */
package app.ui;

import org.json.JSONObject;

public final class ProbeMonitorSink implements ProbeMonitor {
    public final BwProbeService probeService;

    public ProbeMonitorSink(BwProbeService probeService) {
        this.probeService = probeService;
    }

    @Override
    public final void onLogMonitor(String msg) {
        LoggerFacade.logMessage(msg);
    }

    @Override
    public final void onProbeMessage(ProbeErrorCode error, int type, String msg) {
        // The error's code is the first argument of handleProbeMessage.
        this.probeService.handleProbeMessage(error.getCode(), type, msg);
    }

    @Override
    public final void probe(JSONObject result) {
    }
}
