package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpUnitCallbackA2 extends LambdaBase implements Function1 {
    public NoOpUnitCallbackA2() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        return Unit.INSTANCE;
    }
}
