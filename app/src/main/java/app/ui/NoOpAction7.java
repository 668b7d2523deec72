package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A zero-argument action that does nothing, for where a callback is required.
 */
public final class NoOpAction7 extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpAction7() {
        super(0);
    }
}
