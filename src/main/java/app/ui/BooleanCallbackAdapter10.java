/*
 * Adapts a BooleanResultCallback to a one-argument Kotlin function: invoke unboxes its argument to
 * boolean, forwards it to the callback, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter10 extends LambdaBase implements Function1 {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAdapter10(BooleanResultCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean value = (Boolean) obj;
        this.callback.invoke(value);
        return Unit.INSTANCE;
    }
}
