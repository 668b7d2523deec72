/*
 * Adapts a Kotlin no-argument callback to ResultListener17: each delivered result is ignored and
 * the stored function is invoked once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAdapter11 implements ResultListener17 {
    public final Function0<Unit> callback;

    public CallbackAdapter11(Function0<Unit> function) {
        this.callback = function;
    }

    @Override
    public final void onResult(SerializableExtrasMarker result) {
        this.callback.invoke();
    }
}
