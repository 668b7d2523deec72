/*
 * Stateless Runnable, shared through INSTANCE, that calls EventPortraits.checkAndInit inside a
 * trace section. ExceptionFilter decides whether a failure is dropped or rethrown.
 */
package app.ui;

public final class AppLogHookCheckTask implements Runnable {

    public static final AppLogHookCheckTask INSTANCE = new AppLogHookCheckTask();

    @Override
    public final void run() {
        TraceLog.begin("AppLogHookMagicChangeHandler@ac1e.checkAndInit$1");
        try {
            EventPortraits.checkAndInit();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLog.end("AppLogHookMagicChangeHandler@ac1e.checkAndInit$1");
    }
}
