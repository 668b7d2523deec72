/*
 * Mutable per-UI state for one fluency measurement. It holds frame timing, per-frame samples, the
 * posted frame callback, start time and duration, and the report target. Its host is held weakly
 * so the trace does not keep the Lynx context alive.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import app.lynx.LynxContext;

public final class FluencyTrace {

    public volatile boolean started;
    public long firstFrameTime;
    public long lastFrameTime;
    public int frameCount;
    public FluencyEventTarget target;
    public LinkedList<Long> frameTimestamps;
    public FrameCallbackDispatcher frameCallback;
    public final WeakReference<LynxContext> hostRef;
    public int lastSeq;
    public long startTime;
    public long durationMs;

    public FluencyTrace(LynxContext host) {

        // A value of -1 marks that no frame has been recorded yet; stopTrace then finds no
        // positive span.
        this.firstFrameTime = -1L;
        this.lastFrameTime = -1L;
        this.lastSeq = -1;
        this.hostRef = new WeakReference<LynxContext>(host);
        this.frameTimestamps = new LinkedList<Long>();
    }


}
