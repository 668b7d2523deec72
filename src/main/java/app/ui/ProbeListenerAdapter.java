/*
 * Adapts the wrapper's probe listener callbacks to BwProbeService. It logs monitor text through
 * LoggerFacade and forwards each coded message as error code, type and text.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.BwProbeWrapper;

public final class ProbeListenerAdapter implements BwProbeWrapper.VeLiveProbeListenerWrapper {
    public final BwProbeService probeService;

    public ProbeListenerAdapter(BwProbeService probeService) {
        this.probeService = probeService;
    }

    @Override
    public final void onLogMonitor(String msg) {
        LoggerFacade.logMessage(msg);
    }

    @Override
    public final void LIZIZ(ProbeErrorCode error, int type, String msg) {
        // Forwarding uses the same order as the JSON sink: the error code, then the type.
        this.probeService.handleProbeMessage(error.getCode(), type, msg);
    }
}
