/*
 * Singleton scope whose context is a shared empty-context instance. Callers such as
 * MessageScopeLauncher pass their own dispatcher when launching on it.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public final class ProcessScope implements CoroutineContextHolder {

    public static final ProcessScope shared = new ProcessScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext3.INSTANCE;
    }
}
