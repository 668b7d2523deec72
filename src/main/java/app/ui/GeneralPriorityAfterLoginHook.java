/*
 * Runnable singleton that raises account event (1, 1) and refreshes the current user inside a
 * trace span.
 */
package app.ui;

public final class GeneralPriorityAfterLoginHook implements Runnable {

    public static final GeneralPriorityAfterLoginHook INSTANCE = new GeneralPriorityAfterLoginHook();

    @Override
    public final void run() {
        TraceLogger.begin("AccountCommonGeneralPriorityAfterLoginHook@b222.run$2");

        try {
            ServiceLocator15.notifyAccountEvent(1, 1, "");
            ServiceLocator15.refreshUser(ServiceLocator15.currentUser());
        } catch (Throwable th) {
            // Throwables that ExceptionFilter accepts are dropped, so the span closes. Any other
            // throwable propagates out of run and skips TraceLogger.end.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }

        TraceLogger.end("AccountCommonGeneralPriorityAfterLoginHook@b222.run$2");
    }
}
