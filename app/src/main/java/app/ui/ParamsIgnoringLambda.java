/*
 * A FourArgCallback for Kotlin callers; the arity given to Lambda matches the four parameters of
 * invoke.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

// Unboxes its arguments and otherwise does nothing
public final class ParamsIgnoringLambda extends Lambda implements FourArgCallback {
    /**
     * The first argument is never read; a null or mistyped second, third or fourth argument throws
     * on the cast or unboxing.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Number) obj2).floatValue();
        ((Boolean) obj3).booleanValue();
        ((Boolean) obj4).booleanValue();
        return Unit.INSTANCE;
    }

    public ParamsIgnoringLambda() {
        super(4);
    }
}
