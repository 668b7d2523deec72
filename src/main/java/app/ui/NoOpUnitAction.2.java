package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument function that does nothing and always returns Unit.
 */
public final class NoOpUnitAction extends LambdaBase implements Function0 {
    public NoOpUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
