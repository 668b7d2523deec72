package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op callback that returns Unit with no side effects.
 */
public final class EmptyUnitCallbackFour extends LambdaBase implements Function0 {
    public EmptyUnitCallbackFour() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
