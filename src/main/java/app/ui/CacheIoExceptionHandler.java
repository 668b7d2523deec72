/*
 * Logs any uncaught failure from the pool's IO scope through GoldenHouseCache.LOGGER as an
 * ErrorEvent tagged 110, while the main scope's handler uses 103.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CacheIoExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public CacheIoExceptionHandler(ExceptionHandlerKey exceptionHandlerKey) {
        super(exceptionHandlerKey);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        GoldenHouseCache.LOGGER.error(new ErrorEvent(th, 110));
    }
}
