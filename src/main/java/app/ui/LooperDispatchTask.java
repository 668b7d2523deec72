/*
 * Runnable that calls measureDispatch between trace markers and passes any throwable to
 * ExceptionFilter. The throwable is rethrown unless the filter suppresses it.
 */
package app.ui;

import android.os.SystemClock;

public final class LooperDispatchTask implements Runnable {
    public final DispatchCallback2 dispatchCallback;
    public long startNanos;
    public long totalNanos;
    public int lastSampleIndex = -1;
    public int sampleIndex = 0;
    public int sampleCount = 0;

    public LooperDispatchTask(DispatchCallback2 dispatchCallback2) {
        // Only the callback is supplied; the timing and sample fields start at their declared
        // values.
        this.dispatchCallback = dispatchCallback2;
    }

    public final void measureDispatch() {
        SystemClock.uptimeMillis();
        this.dispatchCallback.getClass();
        throw null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LooperDispatchMonitor@3401.<field>$1");
        try {
            measureDispatch();
        } catch (Throwable th) {
            // A suppressed throwable lets run reach the end marker; a rethrown one leaves it
            // unrecorded.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.end("LooperDispatchMonitor@3401.<field>$1");
    }
}
