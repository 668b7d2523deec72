package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Accepts any single argument and always returns Unit.
 */
public final class NoOpLambdaD extends LambdaBase implements Function1 {
    public NoOpLambdaD() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
