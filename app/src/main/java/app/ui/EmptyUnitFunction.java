package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op Function0 for callers that need a callback; it always returns Unit.INSTANCE.
 */
public final class EmptyUnitFunction extends LambdaBase implements Function0 {
    public EmptyUnitFunction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
