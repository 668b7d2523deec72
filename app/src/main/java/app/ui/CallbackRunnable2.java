/*
 * Adapts an optional Kotlin callback to Task5: run invokes it when it is set and does nothing when
 * it is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunnable2 implements Task5 {
    public final Function0<Unit> callback;

    public CallbackRunnable2(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        Function0<Unit> function = this.callback;
        if (function != null) {
            function.invoke();
        }

    }
}
