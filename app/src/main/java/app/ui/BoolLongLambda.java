/*
 * Four-argument callback that casts its first argument to Boolean and its second to Number, reads
 * a long from it, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class BoolLongLambda extends Lambda implements FourArgCallback {
    public BoolLongLambda() {
        super(4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ((Boolean) obj).booleanValue();
        ((Number) obj2).longValue();
        return Unit.INSTANCE;
    }
}
