/*
 * Sends log text to LoggerFacade and sends probe messages to BwProbeService.handleProbeMessage,
 * with the type as the first argument.
 */
package app.ui;

public final class ProbeEventForwarder implements ProbeEventListener {
    public final BwProbeService probeService;

    public ProbeEventForwarder(BwProbeService probeService) {
        this.probeService = probeService;
    }

    @Override
    public final void onLogMonitor(String msg) {
        LoggerFacade.logMessage(msg);
    }

    @Override
    public final void probe(int type, long value, String msg) {
        // The long value is narrowed by a cast, so values outside the int range wrap. For example,
        // 4294967301 becomes 5.
        this.probeService.handleProbeMessage(type, (int) value, msg);
    }
}
