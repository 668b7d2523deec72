package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that does nothing and returns Unit.
 */
public final class NoOpAction3 extends AbstractLambda implements Function0 {
    public NoOpAction3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
