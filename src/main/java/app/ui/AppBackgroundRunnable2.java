/*
 * Runs the app background handler inside a named trace section. Any throwable from onBackground is
 * caught, so the trace end marker is still written and the error does not leave run.
 */
package app.ui;

import kotlin.Unit;

public final class AppBackgroundRunnable2 implements Runnable {
    @Override
    public final void run() {
        TraceLogger.begin("AppLifecycleCallback@5d31.onAppBackground$1L");
        try {
            AppBackgroundHandler.onBackground();
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            // Both the success and failure results are built but never stored or returned, so a
            // failure here leaves no trace beyond this catch.
            Result2.constructor_impl(new ResultFailure(th));
        }
        TraceLogger.end("AppLifecycleCallback@5d31.onAppBackground$1L");
    }
}
