/*
 * Supplies a coroutine scope on demand, and each invoke builds a new scope on the IO dispatcher.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyValueFunction extends LambdaBase implements Function0 {
    public LazyValueFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return ScopeFactory.createScope(CoroutineDispatchers.ioDispatcher);
    }
}
