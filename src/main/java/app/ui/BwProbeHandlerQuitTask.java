/*
 * Runnable that shuts down a BwProbeWrapper's handler looper inside a trace section.
 */
package app.ui;

import com.ss.ttlivestreamer.livestreamv2.videoquality.probe.BwProbeWrapper;

public final class BwProbeHandlerQuitTask implements Runnable {
    public BwProbeHandlerQuitTask(
            BwProbeWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        BwProbeWrapper wrapper = this.wrapper;
        TraceLogger.begin("BwProbeWrapper@901e.releaseHandlerAsync$2L");
        // This handler's pending callbacks and messages are dropped first, so quitSafely leaves
        // none of them to run before the looper stops.
        wrapper.handler.removeCallbacksAndMessages(null);
        wrapper.handler.getLooper().quitSafely();
        TraceLogger.end("BwProbeWrapper@901e.releaseHandlerAsync$2L");
    }

    public final BwProbeWrapper wrapper;
}
