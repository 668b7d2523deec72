/*
 * A retry listener that runs the action currently held in the given state; showing the retry
 * prompt does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryHandler implements RetryListener {
    public final ValueHolder<Function0<Unit>> retryAction;

    public RetryHandler(MutableValueHolder state) {
        this.retryAction = state;
    }

    @Override
    public final void onRetryShown() {
    }

    @Override
    public final void onRetry(String str) {
        // The holder is read at tap time, so the latest action runs; the string argument is
        // ignored.
        this.retryAction.getValue().invoke();
    }
}
