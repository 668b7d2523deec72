/*
 * DisposableHandle counterpart of RemoveCallbackAction: dispose removes the runnable from
 * handler.handler via removeCallbacks.
 */
package app.ui;

public final class RemoveCallbackHandle implements DisposableHandle {
    public final CoroutineContext2 handler;
    public final Runnable runnable;

    public RemoveCallbackHandle(CoroutineContext2 handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        this.handler.handler.removeCallbacks(this.runnable);
    }
}
