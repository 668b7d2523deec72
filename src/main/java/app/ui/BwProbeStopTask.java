/*
 * Runnable that calls stopProbe on the BwProbeWrapper given at construction, bracketed by
 * TraceLogger begin and end calls with the same label.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.BwProbeWrapper;

public final class BwProbeStopTask implements Runnable {
    public BwProbeStopTask(
            BwProbeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        BwProbeWrapper wrapper = this.wrapper;
        TraceLogger.begin("BwProbeWrapper@901e.stopAsync$1L");
        wrapper.stopProbe();
        TraceLogger.end("BwProbeWrapper@901e.stopAsync$1L");
    }

    public final BwProbeWrapper wrapper;
}
