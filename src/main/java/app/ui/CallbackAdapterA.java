/*
 * Zero-argument function that runs the wrapped callback when it is non-null and returns Unit in
 * either case, so callers always see a completed Kotlin action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAdapterA extends LambdaBase implements Function0 {
    public final Function0<Unit> callback;

    public CallbackAdapterA(DelegatingInvoker2 delegatingInvoker2) {
        super(0);
        this.callback = delegatingInvoker2;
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
