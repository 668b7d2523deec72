package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Completion listener that invokes the stored callback when onComplete fires, skipping a null
 * callback; onFailed ignores the error, so the callback never runs on failure.
 */
public final class RunOnCompleteAction implements CompletionListener7 {
    public final Function0<Unit> callback;

    public RunOnCompleteAction(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onFailed(Throwable th) {
    }
}
