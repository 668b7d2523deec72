/*
 * A stateless singleton scope holder whose coroutine context is always the shared
 * EmptyCoroutineContext3 instance.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

public final class EmptyCoroutineScope implements CoroutineContextHolder {

    public static final EmptyCoroutineScope INSTANCE = new EmptyCoroutineScope();

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext3.INSTANCE;
    }
}
