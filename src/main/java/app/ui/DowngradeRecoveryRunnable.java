/*
 * Runnable that hands a DowngradeRecoveryTask for the holder to the main thread, wrapped in
 * LooperTrace begin and end markers.
 */
package app.ui;

public final class DowngradeRecoveryRunnable implements Runnable {
    public final AssemContextHolder task;
    public DowngradeRecoveryRunnable(AssemContextHolder assemContextHolder) { this.task = assemContextHolder; }
    @Override
    public final void run() {
        LooperTrace.begin("DowngradeExtKt@9b6.recovery$1");
        try {
            MainThreadUtils.runOnMainThread(new DowngradeRecoveryTask(task));
        } catch (Throwable e) {
            // Ignorable throwables are swallowed, so the end marker still runs; any other
            // throwable is rethrown and the end marker is not reached.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        LooperTrace.end("DowngradeExtKt@9b6.recovery$1");
    }
}
