/*
 * Runs a Kotlin task either at once on the calling thread or by posting it to the given Handler,
 * depending on a flag fixed at construction.
 */
package app.ui;

import lambdas.OneArgRunnable;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainThreadDispatcher2 {
    public final Handler handler;
    public final boolean runImmediately;

    public MainThreadDispatcher2(Handler handler, boolean runImmediately) {
        this.handler = handler;
        this.runImmediately = runImmediately;
    }

    public final void post(Function0<Unit> task) {
        if (this.runImmediately) {
            task.invoke();
            return;
        }
        // Wrapped as a Runnable so the Handler can run the task later.
        OneArgRunnable runnable = new OneArgRunnable(task, 10);
        ViewUtils5.postRunnable(this.handler, runnable);
    }
}
