/*
 * Wraps a Kotlin function as a BooleanResultListener: each onChanged call passes the boolean to it
 * and leaves AdOpenParams unused.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackWrapper extends BooleanResultListener {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackWrapper(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override // app.ui.BooleanResultListener
    public final void onChanged(boolean value, AdOpenParams params) {
        Function1<Boolean, Unit> function1 = this.callback;
        // When the function is null, the change is skipped rather than failing.
        if (function1 != null) {
            function1.invoke(value);
        }
    }
}
