/*
 * Coroutine exception handler with an empty body, so any exception routed to it is dropped without
 * logging or rethrow.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GroupExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public GroupExceptionHandler(ExceptionHandlerKey exceptionHandlerKey) {
        super(exceptionHandlerKey);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
    }
}
