package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreIntFunction extends LambdaBase implements Function1 {

    /**
     * Accepts a Number and discards it; any other argument throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Number) obj).intValue();
        return Unit.INSTANCE;
    }

    public IgnoreIntFunction() {
        super(1);
    }
}
