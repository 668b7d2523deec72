/*
 * Cancel handler that cancels a Future when it is invoked with a non-null cause.
 */
package app.ui;

import java.util.concurrent.Future;

import kotlin.Unit;

public final class CancelFutureOnCancel extends CancelHandlerBase {
    public final Future<?> future;

    public CancelFutureOnCancel(Future<?> future) {
        this.future = future;
    }

    @Override
    public final void onCancelled(Throwable cause) {
        // A null cause leaves the future alone, and cancel(false) does not interrupt a task that
        // is already running.
        if (cause != null) {
            this.future.cancel(false);
        }
    }

    @Override
    public final Unit invoke(Throwable p1) {
        onCancelled(p1);
        return Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("CancelFutureOnCancel[").append(this.future).append(']'));
    }
}
