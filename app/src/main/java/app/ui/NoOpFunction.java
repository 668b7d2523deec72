package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpFunction extends LambdaBase implements Function1 {
    public NoOpFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object t) {
        return Unit.INSTANCE;
    }
}
