/*
 * Adapts a Kotlin no-argument function into a Task5 whose run calls it, and does nothing when the
 * function is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FunctionRunnable2 implements Task5 {
    public final Function0<Unit> callback;

    @Override
    public final void run() {
        if (callback != null) {
            callback.invoke();
        }
    }

    public FunctionRunnable2(Function0<Unit> function0) {
        callback = function0;
    }
}
