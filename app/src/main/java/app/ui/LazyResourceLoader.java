package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyResourceLoader extends LambdaBase implements Function0 {
    public LazyResourceLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher);
    }
}
