/*
 * Coroutine exception handler that logs any uncaught exception to the cache's shared logger
 * instead of letting it propagate further.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionLogger extends AbstractKeyedElement implements CoroutineExceptionHandler {

    public ExceptionLogger(ContextElementKey key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        // The throwable is wrapped in an ErrorEvent2 with a fixed code; nothing is rethrown.
        GoldenHouseCache.LOGGER.log(new ErrorEvent2(th, 108));
    }
}
