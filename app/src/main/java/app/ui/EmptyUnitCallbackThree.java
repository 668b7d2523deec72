package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op callback that returns Unit with no side effects.
 */
public final class EmptyUnitCallbackThree extends LambdaBase implements Function0 {
    public EmptyUnitCallbackThree() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
