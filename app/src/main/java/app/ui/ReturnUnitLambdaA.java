package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function whose invoke always returns Unit.INSTANCE and does nothing else.
 */
public final class ReturnUnitLambdaA extends Lambda implements Function0 {
    public static final int ARITY = 0;

    // An instance is created on class load but not kept.
    static {
        new ReturnUnitLambdaA();
    }

    public ReturnUnitLambdaA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
