/*
 * Adapts a Kotlin function to BooleanResultHandler: onChanged hands it the boolean and drops the
 * AdOpenParams argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter extends BooleanResultHandler {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAdapter(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override // app.ui.BooleanResultHandler
    public final void onChanged(boolean value, AdOpenParams params) {
        Function1<Boolean, Unit> function1 = this.callback;
        // A null function is allowed, and the change is then ignored without error.
        if (function1 != null) {
            function1.invoke(value);
        }
    }
}
