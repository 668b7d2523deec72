/*
 * Coroutine exception handler registered under the given context key. It passes each uncaught
 * coroutine exception to ErrorLogger and does nothing else with it.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends BackgroundDispatcher implements CoroutineExceptionHandler {
    public LoggingExceptionHandler(CoroutineKey coroutineKey) {
        super(coroutineKey);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        ErrorLogger.logException(th);
    }
}
