/*
 * Records the captured first-frame time into a shared static, inside a trace section.
 */
package app.ui;

public final class FirstFrameTask3 implements Runnable {
    /**
     * The time passed in by the caller at construction, stored as given.
     */
    public final long captureTime;

    public FirstFrameTask3(long j) {
        this.captureTime = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LiveBroadcastFragment@d956.onCaptureFirstFrame$1");
        try {
            LiveModeUtils.firstFrameTime = this.captureTime;
        } catch (Throwable e) {
            if (!ExceptionGuard.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("LiveBroadcastFragment@d956.onCaptureFirstFrame$1");
    }
}
