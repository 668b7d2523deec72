/*
 * Logs any uncaught failure from the pool's main coroutine scope through GoldenHouseCache.LOGGER
 * as an ErrorEvent tagged 103, while the IO handler uses 110.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CacheScopeExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public CacheScopeExceptionHandler(ExceptionHandlerKey exceptionHandlerKey) {
        super(exceptionHandlerKey);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        GoldenHouseCache.LOGGER.error(new ErrorEvent(th, 103));
    }
}
