package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitCallbackC extends LambdaBase implements Function1 {
    public NoOpUnitCallbackC() {
        super(1);
    }

    /**
     * Ignores its single argument and always returns Unit, doing nothing else.
     */
    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
