/*
 * Runnable singleton that starts TaskScheduler inside a TraceLogger section. Throwables that
 * ExceptionFilter does not handle are rethrown and skip the end marker.
 */
package app.ui;

public final class PrimaryFirstFrameDelayTask implements Runnable {
    public static final PrimaryFirstFrameDelayTask INSTANCE;

    static {
        PrimaryFirstFrameDelayTask primaryFirstFrameDelayTask = new PrimaryFirstFrameDelayTask();
        INSTANCE = primaryFirstFrameDelayTask;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ColdBootBiz@feef.doOnRenderFirstFrameDelay2$1");
        try {
            TaskScheduler.start();
        } catch (Throwable th2) {
            if (!ExceptionFilter.isHandled(th2)) {
                throw th2;
            }
        }
        TraceLogger.end("ColdBootBiz@feef.doOnRenderFirstFrameDelay2$1");
    }
}
