/*
 * Four-argument callback that only unboxes its first argument as Boolean and its second as a long
 * Number, then returns Unit. A wrong type or null throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BoolLongUnitLambda extends Lambda implements FourArgCallback {
    @Override
    public final Object invoke(Object arg7, Object arg8, Object arg9, Object arg10) {
        ((Boolean) arg7).booleanValue();
        ((Number) arg8).longValue();
        return Unit.INSTANCE;
    }

    public BoolLongUnitLambda() {
        super(4);
    }
}
