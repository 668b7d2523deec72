/*
 * Function form of removing a pending DispatchRunnable2 from handler.handler via removeCallbacks.
 * The invoke argument is ignored, so it can act as a cancel callback that unschedules the
 * runnable.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveCallbackAction extends LambdaBase implements Function1 {
    public final CoroutineContext2 handler;
    public final Runnable runnable;

    public RemoveCallbackAction(CoroutineContext2 handler, DispatchRunnable2 runnable) {
        super(1);
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final Object invoke(Object p1) {
        this.handler.handler.removeCallbacks(this.runnable);
        return Unit.INSTANCE;
    }
}
