/*
 * Shared singleton that calls onBoot on every listener registered in BootState, inside trace
 * markers, then empties the list.
 */
package app.ui;

public final class BootFinishRunnable implements Runnable {
    public static final BootFinishRunnable INSTANCE = new BootFinishRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("BootStateMachine@9240.bootFinish$1");
        try {
            for (BootListener listener : BootState.listeners) {
                listener.onBoot();
            }
            // Cleared only after the loop, so the list is not changed while it is being iterated.
            BootState.listeners.clear();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("BootStateMachine@9240.bootFinish$1");
    }
}
