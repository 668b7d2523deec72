/*
 * Inside a trace span, passes a new KidsSettingsApplier and the value 1 to
 * KidsServiceHolder.taskScheduler.schedule.
 */
package app.ui;

public final class InitKidsSettingTask implements Runnable {
    public static final InitKidsSettingTask INSTANCE = new InitKidsSettingTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("KidsCommonServiceImpl@7c08.initKidsSetting$1");
        try {
            KidsServiceHolder.instance.getClass();
            KidsServiceHolder.taskScheduler.schedule(new KidsSettingsApplier(), 1);
        } catch (Throwable th) {
            // Throwables that Utils.shouldIgnore rejects are rethrown before TraceLogger.end runs;
            // ignored ones are swallowed.
            if (!Utils.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("KidsCommonServiceImpl@7c08.initKidsSetting$1");
    }
}
