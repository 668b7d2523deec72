/*
 * Runnable that opens a TraceLogger section labelled for start and then calls startProbe on the
 * BwProbeWrapper given at construction.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.BwProbeWrapper;

public final class BwProbeStartTask implements Runnable {
    public BwProbeStartTask(
            BwProbeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        BwProbeWrapper wrapper = this.wrapper;
        TraceLogger.begin("BwProbeWrapper@901e.start$1L");
        wrapper.startProbe();
    }

    public final BwProbeWrapper wrapper;
}
