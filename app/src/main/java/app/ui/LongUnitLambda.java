/*
 * Two-argument function that only unboxes its first argument as a long and ignores the second,
 * then returns Unit. A null or non-Number first argument throws.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LongUnitLambda extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object arg4, Object arg5) {
        ((Number) arg4).longValue();
        return Unit.INSTANCE;
    }

    public LongUnitLambda() {
        super(2);
    }
}
