/*
 * Adapts a two-argument function taking a Composer and an Integer to a three-argument callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Function3Adapter implements ThreeArgCallback {
    public final Function2<Composer, Integer, Unit> function;

    public Function3Adapter(Function2<? super Composer, ? super Integer, Unit> function) {
        // The unchecked cast narrows the wildcard type; it performs no check at runtime.
        this.function = (Function2<Composer, Integer, Unit>) function;
    }

    /**
     * Ignores the first argument, unboxes the third as a Number (null throws), then calls the
     * function with the second argument and 0.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj3).intValue();
        ((Function2) function).invoke(obj2, 0);
        return Unit.INSTANCE;
    }
}
