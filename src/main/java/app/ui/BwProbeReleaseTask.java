/*
 * Runnable that calls releaseProbe on the BwProbeWrapper given at construction, between
 * TraceLogger begin and end calls that share one label, so the release appears as one traced
 * section.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.BwProbeWrapper;

public final class BwProbeReleaseTask implements Runnable {
    public BwProbeReleaseTask(
            BwProbeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        BwProbeWrapper wrapper = this.wrapper;
        TraceLogger.begin("BwProbeWrapper@901e.releaseProbeAsync$1L");
        wrapper.releaseProbe();
        TraceLogger.end("BwProbeWrapper@901e.releaseProbeAsync$1L");
    }

    public final BwProbeWrapper wrapper;
}
