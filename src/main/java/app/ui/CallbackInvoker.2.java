/*
 * Kotlin callback wrapper that runs the given no-argument function and returns Unit;
 * JumpResultListener runs it when a CTA jump fails.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackInvoker extends LambdaBase implements Function0 {
    public final Function0<Unit> callback;

    public CallbackInvoker(Function0<Unit> function0) {
        super(0);
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
