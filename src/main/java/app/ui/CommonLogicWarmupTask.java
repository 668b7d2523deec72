/*
 * Posted by CommonLogicDispatcher when FeatureGate4 is enabled; it initializes the shared reporter
 * under its own trace label and rethrows only failures the filter does not ignore.
 */
package app.ui;

public final class CommonLogicWarmupTask implements Runnable {
    public static final CommonLogicWarmupTask INSTANCE = new CommonLogicWarmupTask();

    @Override
    public final void run() {
        TraceLogger.begin("DowngradeAbility@31d1.initCommonLogic$1$4");
        try {
            CommonLogicHelper.reporter.init();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DowngradeAbility@31d1.initCommonLogic$1$4");
    }
}
