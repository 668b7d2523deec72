/*
 * Executor that posts each runnable to its Handler through ViewUtils5.postRunnable; with a null
 * handler the runnable is dropped and never runs.
 */
package app.ui;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        Handler handler = this.handler;
        if (handler != null) {
            ViewUtils5.postRunnable(handler, runnable);
        }
    }
}
