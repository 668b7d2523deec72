/*
 * Coroutine exception handler that sends each exception it receives to ErrorReporter22 under a
 * fixed tag, ignoring the context; the key given to the constructor identifies it within a
 * coroutine context.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoggingExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    @Override
    public final void handleException(CoroutineContext context, Throwable error) {
        ErrorReporter22.report(error, "DM_ENSURE_TAG:query exp error");
    }

    public LoggingExceptionHandler(ExceptionHandlerKey key) {
        super(key);
    }
}
