/*
 * Two-argument function that reads its first argument as an int through Number, does not read the
 * second, and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class IntPairLambda extends Lambda implements Function2 {
    public IntPairLambda() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }
}
