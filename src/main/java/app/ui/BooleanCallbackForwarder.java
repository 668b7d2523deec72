/*
 * Forwards each BooleanResultReceiver change to a stored Kotlin function, passing the boolean and
 * ignoring AdOpenParams.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackForwarder extends BooleanResultReceiver {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackForwarder(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override // app.ui.BooleanResultReceiver
    public final void onChanged(boolean value, AdOpenParams params) {
        Function1<Boolean, Unit> function1 = this.callback;
        // Without a function, which the constructor accepts as null, onChanged does nothing.
        if (function1 != null) {
            function1.invoke(value);
        }
    }
}
