package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LazyResourceLoader extends Lambda implements Function0 {
    public LazyResourceLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher);
    }
}
