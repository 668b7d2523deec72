/*
 * Success callback that ignores the delivered value and runs a stored Runnable instead.
 */
package app.ui;

public final class RunnableCallback
implements SuccessCallback3 {
    public final Runnable runnable;

    public RunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onSuccess(Object value) {
        Runnable runnable = this.runnable;
        // A null runnable makes onSuccess do nothing.
        if (runnable != null) {
            runnable.run();
        }
    }
}
