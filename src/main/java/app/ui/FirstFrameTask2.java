/*
 * Delayed task that onPreviewReady in LivePreviewPlayerCallback posts when the network-control
 * setting is on. Inside a trace span it acts only while GuideFlags3.guideShown is true, clearing
 * the flag before it hands StopNetworkControlTask to an executor, so a repeat run does nothing
 * until the flag is set again. A thrown error is rethrown unless ExceptionFilter says it can be
 * ignored.
 */
package app.ui;

public final class FirstFrameTask2 implements Runnable {
    public static final FirstFrameTask2 instance = new FirstFrameTask2();

    @Override
    public final void run() {
        TraceLogger.begin("LivePreviewPlayerVM@d8f0.livePlayHelper$1$firstFrame$3");
        try {
            if (GuideFlags3.guideShown) {
                GuideFlags3.guideShown = false;
                ExecutorHolder11.getExecutor().execute(StopNetworkControlTask.instance);
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.canIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("LivePreviewPlayerVM@d8f0.livePlayHelper$1$firstFrame$3");
    }
}
