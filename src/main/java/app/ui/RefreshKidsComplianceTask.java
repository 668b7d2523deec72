/*
 * Inside a trace span, passes a new KidsSettingsApplier and the value 4 to
 * KidsServiceHolder.taskScheduler.schedule, so results go through the same applier as initial
 * setup.
 */
package app.ui;

public final class RefreshKidsComplianceTask implements Runnable {
    public static final RefreshKidsComplianceTask INSTANCE = new RefreshKidsComplianceTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("KidsPolicyNoticeServiceImp@ad54.refreshKidsComplianceSetting$1");
        try {
            KidsServiceHolder.instance.getClass();
            KidsServiceHolder.taskScheduler.schedule(new KidsSettingsApplier(), 4);
        } catch (Throwable th) {
            // Rethrown throwables skip TraceLogger.end; ignored ones are swallowed.
            if (!Utils.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("KidsPolicyNoticeServiceImp@ad54.refreshKidsComplianceSetting$1");
    }
}
