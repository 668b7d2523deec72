/*
 * Wraps a given CoroutineContext to expose it through CoroutineContextHolder, printed as
 * CoroutineScope(coroutineContext=...). The context is stored as passed, without checks.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public final class ScopeHolder implements CoroutineContextHolder {
    public final CoroutineContext coroutineContext;

    public ScopeHolder(final CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("CoroutineScope(coroutineContext=")
                .append(this.coroutineContext).append(')'));
    }
}
