/*
 * Initializes the shared reporter inside a trace section. A failure that the exception filter does
 * not mark ignorable is rethrown and skips the trace end.
 */
package app.ui;

public final class CommonLogicInitTask implements Runnable {
    public static final CommonLogicInitTask INSTANCE = new CommonLogicInitTask();

    @Override
    public final void run() {
        TraceLogger.begin("DowngradeAbility@31d1.initCommonLogic$2$3");
        try {
            CommonLogicHelper.reporter.init();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DowngradeAbility@31d1.initCommonLogic$2$3");
    }
}
