/*
 * Zero-argument function that builds a new coroutine scope on the IO dispatcher from
 * CoroutineDispatchers each time it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LazyResourceLoader extends Lambda implements Function0 {
    public LazyResourceLoader() {
        // Arity 0 matches the Function0 interface it implements.
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.ioDispatcher);
    }
}
