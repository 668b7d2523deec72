/*
 * Zero-argument function that builds a new coroutine scope on the shared IO dispatcher each time
 * it is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;

public final class IoScopeProvider extends Lambda implements Function0 {
    public IoScopeProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.ioDispatcher);
    }
}
