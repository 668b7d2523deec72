/*
 * Runs a Kotlin callback as a Runnable inside a named trace section. Any Exception from the
 * callback is swallowed; another Throwable is rethrown unless ExceptionFilter.isIgnorable accepts
 * it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeBackgroundRunnable implements Runnable {
    public final Function0<Unit> $callback;

    public SafeBackgroundRunnable(Function0<Unit> function0) {
        this.$callback = function0;
    }

    @Override
    public final void run() {
        TraceSection.begin("FeedSurveyMonitor@44e3.maybeRunBackground$runnable$1");
        try {
            this.$callback.invoke();
        } catch (Exception e) {
            // Failures of the background task are ignored.
        } catch (Throwable throwable) {
            // Only Errors reach this point, since every Exception is caught by the branch above.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceSection.end("FeedSurveyMonitor@44e3.maybeRunBackground$runnable$1");
    }
}
