/*
 * Trace listener that publishes timing into TrackerBase's shared static fields. On start it
 * records the wall-clock time in traceStartTime; on stop it resets that field to -1 and stores
 * frameTime only for valid traces. SameMessageTracker and DoFrameTracker compare against these
 * fields to decide when to clear their caches.
 */
package app.ui;

public final class PerformanceTraceListener extends TraceListenerBase {

    @Override
    public final void onTraceStart(String eventName) {
        enabled = true;
        final int n = TrackerBase.traceCount;
        TrackerBase.traceStartTime = System.currentTimeMillis();
    }

    @Override
    public final void onTraceStop(long beginTime, long endTime, long cpuTime, long frameTime, boolean isValid) {
        enabled = false;

        final int n = TrackerBase.traceCount;
        // The -1 sentinel makes the next SameMessageTracker update see a change and clear its
        // cache.
        TrackerBase.traceStartTime = -1L;
        // Invalid traces keep the previous frame time, so DoFrameTracker caches survive them.
        if (isValid) {
            TrackerBase.traceFrameTime = frameTime;
        }
    }
}
