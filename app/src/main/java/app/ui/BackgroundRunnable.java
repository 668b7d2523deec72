/*
 * Wraps a Kotlin no-argument action as a Runnable that runs it between trace begin and end
 * markers. A throwable that ExceptionFilter.shouldIgnore accepts is swallowed; any other is
 * rethrown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackgroundRunnable implements Runnable {
    public final Function0<Unit> $action;

    public BackgroundRunnable(Function0<Unit> function0) {
        this.$action = function0;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ThreadUtils@353b.runInBackground$runnable$1");
        try {
            this.$action.invoke();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }
        TraceLogger.end("ThreadUtils@353b.runInBackground$runnable$1");
    }
}
