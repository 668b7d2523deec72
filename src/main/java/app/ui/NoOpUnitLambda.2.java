/*
 * One-argument function that ignores its argument and always returns Unit.INSTANCE.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitLambda extends LambdaBase implements Function1 {
    public NoOpUnitLambda() {
        // Arity 1 matches the Function1 interface.
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
