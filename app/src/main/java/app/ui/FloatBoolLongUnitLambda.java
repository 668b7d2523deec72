/*
 * Four-argument callback that only unboxes its first three arguments as float, Boolean and long,
 * ignores the fourth, and returns Unit. A wrong type or null among the first three throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class FloatBoolLongUnitLambda extends Lambda implements FourArgCallback {
    @Override
    public final Object invoke(Object arg8, Object arg9, Object arg10, Object arg11) {
        ((Number) arg8).floatValue();
        ((Boolean) arg9).booleanValue();
        ((Number) arg10).longValue();
        return Unit.INSTANCE;
    }

    public FloatBoolLongUnitLambda() {
        super(4);
    }
}
