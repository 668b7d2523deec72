/*
 * Runnable singleton that, inside a trace section, asks the policy notice to handle an action with
 * null and 0. It swallows throwables that ExceptionFilter marks ignorable and rethrows the rest.
 */
package app.ui;

public final class PolicyNoticeCallback implements Runnable {
    public static final PolicyNoticeCallback INSTANCE = new PolicyNoticeCallback();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("PolicyNoticeServiceImpl@4917.universalPopupCallback$1$onCustomizedAction$1");
        try {
            PolicyNoticeService.INSTANCE.getClass();
            PolicyNoticeService.getPolicyNotice().handleAction(null, 0);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        // Skipped when a throwable is rethrown, leaving the trace section unclosed.
        TraceLogger.end("PolicyNoticeServiceImpl@4917.universalPopupCallback$1$onCustomizedAction$1");
    }
}
