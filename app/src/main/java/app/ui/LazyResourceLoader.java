package app.ui;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LazyResourceLoader extends LambdaBase implements Function0 {
    public LazyResourceLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.ioDispatcher);
    }
}
