/*
 * Zero-argument factory that creates a new coroutine scope on IoDispatcher.INSTANCE each time it
 * is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultProviderLambda extends LambdaBase implements Function0 {
    public DefaultProviderLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        TaskDispatcher dispatcher = CoroutineDispatchers.mainDispatcher;
        return CoroutineScopeFactory2.create(IoDispatcher.INSTANCE);
    }
}
