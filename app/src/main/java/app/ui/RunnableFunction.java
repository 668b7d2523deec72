package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts a Runnable to Function0; super(0) declares arity zero, and invoke returns Unit.
 */
public final class RunnableFunction extends LambdaBase implements Function0 {
    public final Runnable runnable;

    public RunnableFunction(Runnable runnable) {
        super(0);
        this.runnable = runnable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.runnable.run();
        return Unit.INSTANCE;
    }
}
