/*
 * Coroutine exception handler whose reaction depends on kind. Kind 0 posts a task for the stored
 * LoadingDialog3 to the main thread, kinds 1 and 2 call the stored Function1 with null, and any
 * other kind does nothing. The thrown exception and the context are never read.
 */
package app.ui;

import app.tasks.RunnableTask;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class ErrorHandler3 extends AbstractKeyedElement implements CoroutineExceptionHandler {

    public Object target;
    // Selects which of the grouped handlers runs.
    public final int kind;

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        switch (this.kind) {
            case 0:

                // The task is posted rather than run inline, so the dialog work runs on the main
                // thread whichever thread the exception arrived on.
                MainThreadExecutor8.postMain(new RunnableTask((LoadingDialog3) this.target, 35));
                return;
            case 1:
                ((Function1) this.target).invoke(null);
                return;
            case 2:

                ((Function1) this.target).invoke(null);
                return;
            default:
                return;
        }
    }

    public ErrorHandler3(ContextKey2 key, Object obj, int i) {
        super(key);
        this.kind = i;
        this.target = obj;
    }
}
