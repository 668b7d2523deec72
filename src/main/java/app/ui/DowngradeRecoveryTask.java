/*
 * Main-thread step that calls recover on the holder when it also implements TaskHandle, inside
 * LooperTrace markers; a holder that does not implement TaskHandle is left untouched.
 */
package app.ui;

import kotlin.Unit;

public final class DowngradeRecoveryTask implements Runnable {
    public final AssemContextHolder task;
    public DowngradeRecoveryTask(AssemContextHolder assemContextHolder) { this.task = assemContextHolder; }
    @Override
    public final void run() {
        LooperTrace.begin("DowngradeExtKt@9b6.recovery$1$1");
        try {
            AssemContextHolder holder = task;
            // Recovers the holder when it is a TaskHandle; any failure is wrapped into a result.
            try {
                Unit unit = null;
                if (holder instanceof TaskHandle) {
                    TaskHandle handle = (TaskHandle) holder;
                    if (handle != null) {
                        handle.recover();
                        unit = Unit.INSTANCE;
                    }
                }
                // unit is Unit.INSTANCE after a successful recover, and null when the holder is
                // not a TaskHandle.
                ResultValue.constructor_impl(unit);
            } catch (Throwable e) {
                ResultValue.constructor_impl(new ResultFailure(e));
            }
        } catch (Throwable e) {
            // A throwable escaping the inner catch is rethrown unless ExceptionFilter reports it
            // as ignorable; the end marker runs only when nothing is rethrown.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        LooperTrace.end("DowngradeExtKt@9b6.recovery$1$1");
    }
}
