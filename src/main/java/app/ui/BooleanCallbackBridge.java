/*
 * Bridges BooleanResultObserver to a Kotlin function. It forwards only the boolean of each
 * onChanged call and discards AdOpenParams.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackBridge extends BooleanResultObserver {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackBridge(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override // app.ui.BooleanResultObserver
    public final void onChanged(boolean value, AdOpenParams params) {
        Function1<Boolean, Unit> function1 = this.callback;
        // The field is final, so a function that was null at construction means every change is
        // dropped.
        if (function1 != null) {
            function1.invoke(value);
        }
    }
}
