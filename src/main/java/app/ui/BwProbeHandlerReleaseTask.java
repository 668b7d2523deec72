/*
 * Runnable that calls releaseHandler on the BwProbeWrapper given at construction, wrapped in
 * TraceLogger begin and end calls that share one label so the step shows as a single traced
 * section.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.BwProbeWrapper;

public final class BwProbeHandlerReleaseTask implements Runnable {
    public BwProbeHandlerReleaseTask(
            BwProbeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        BwProbeWrapper wrapper = this.wrapper;
        TraceLogger.begin("BwProbeWrapper@901e.releaseHandlerAsync$1L");
        wrapper.releaseHandler();
        TraceLogger.end("BwProbeWrapper@901e.releaseHandlerAsync$1L");
    }

    public final BwProbeWrapper wrapper;
}
