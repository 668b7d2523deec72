/*
 * Runnable for posting to an Android Handler, cancellable through Disposable: dispose removes
 * pending posts of this object from the handler and marks it disposed.
 */
package app.ui;

import android.os.Handler;

public final class HandlerTask implements Runnable, app.ui.Disposable {

    public final Handler handler;

    public volatile boolean disposed;
    public final Runnable task;

    public HandlerTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void dispose() {
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void run() {
        try {
            // run does not consult disposed; a failure in the task goes to RxPlugins.reportError
            // instead of propagating.
            task.run();
        } catch (Throwable e) {
            try {
                RxPlugins.reportError(e);
            } catch (Throwable e1) {
                // If reporting itself fails, recoverable errors are swallowed and others are
                // rethrown on the handler's thread.
                if (ExceptionFilter.isRecoverable(e1)) {
                    return;
                }

                throw e1;
            }
        }
    }
}
