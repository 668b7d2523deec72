package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Does nothing and returns Unit. JoinSpaceConsumer takes this type as its join callback.
 */
public final class EmptyUnitAction extends LambdaBase implements Function0 {
    public EmptyUnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
