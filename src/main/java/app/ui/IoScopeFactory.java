package app.ui;

import kotlin.jvm.functions.Function0;

public final class IoScopeFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        // Every invocation returns a new, independent scope with a fresh job.
        return CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher.plus(JobFactory.create()));
    }

    public IoScopeFactory() {
        super(0);
    }
}
