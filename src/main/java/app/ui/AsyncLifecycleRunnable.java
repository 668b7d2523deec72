/*
 * Runs a lifecycle function for a ReusedUISlotAssem through AssemHelper.runSafely inside a named
 * trace section; throwables that ExceptionFilter reports as ignored are swallowed, all others
 * propagate.
 */
package app.ui;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AsyncLifecycleRunnable implements Runnable {
    public final ReusedUISlotAssem assem;
    public final Function0<Unit> function;

    public AsyncLifecycleRunnable(ReusedUISlotAssem assem, Function0 function) {
        this.assem = assem;
        this.function = function;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("ReusedUISlotAssem@adb9.runAsyncLifecycle$1");
        try {
            AssemHelper.runSafely(assem, new ActionWrapperLambda(function));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnored(th)) {
                // A rethrown throwable leaves run before endSection below executes.
                throw th;
            }
        }
        TraceLogger.endSection("ReusedUISlotAssem@adb9.runAsyncLifecycle$1");
    }
}
