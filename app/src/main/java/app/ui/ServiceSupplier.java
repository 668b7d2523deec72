package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceSupplier extends LambdaBase implements Function0 {
    public ServiceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each invoke creates a new IO-dispatcher scope rather than returning a shared one.
        return CoroutineScopeFactory2.create(CoroutineDispatchers.IO);
    }
}
