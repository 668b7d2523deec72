/*
 * A zero-argument function that builds a new coroutine scope on the I/O dispatcher each time it is
 * invoked. StoryDraftServiceImpl uses it as the factory for its draft scope.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;

public final class StoryDraftScopeInitializer extends Lambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.ioDispatcher);
    }

    public StoryDraftScopeInitializer() {
        super(0);
    }
}
