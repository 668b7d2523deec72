/*
 * Zero-argument function that forwards to the wrapped callback, skipping it when null, and returns
 * Unit either way as a completed Kotlin action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAdapterB extends LambdaBase implements Function0 {
    public final Function0<Unit> callback;

    public CallbackAdapterB(UnitSupplier2 unitSupplier2) {
        super(0);
        this.callback = unitSupplier2;
    }

    @Override 
    public final Object invoke() {
        Function0<Unit> function0 = callback;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
