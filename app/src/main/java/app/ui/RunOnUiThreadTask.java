/*
 * A Runnable that invokes a stored Kotlin action inside a trace section; throwables that
 * ExceptionFilter says to ignore are swallowed and all others are rethrown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RunOnUiThreadTask implements Runnable {
    public final Function0<Unit> $action;

    public RunOnUiThreadTask(Function0<Unit> action) {
        this.$action = action;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ContextExtensionKt@a89d.runOnUIThread$1");
        try {
            this.$action.invoke();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        // Reached only when the action returns or its throwable is ignored.
        TraceLogger.end("ContextExtensionKt@a89d.runOnUIThread$1");
    }
}
