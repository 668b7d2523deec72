/*
 * A Runnable that sets HomePageMobHelper's logPublishing flag to false between trace markers. A
 * throwable raised during the reset is rethrown unless ExceptionFilter says to ignore it.
 */
package app.ui;

public final class ResetLogPublishTask implements Runnable {
    public static final ResetLogPublishTask INSTANCE = new ResetLogPublishTask();

    @Override
    public final void run() {
        TraceLogger.begin("HomePageMobHelper@3016.resetLogPublish$1");

        try {
            HomePageMobHelper.logPublishing = false;
        } catch (final Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }

        TraceLogger.end("HomePageMobHelper@3016.resetLogPublish$1");
    }
}
