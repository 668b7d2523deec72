/*
 * Coroutine exception handler registered under the given key. Its handleException body is empty,
 * so any exception routed to it is ignored.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class FontLoadExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public FontLoadExceptionHandler(ExceptionHandlerKey key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
    }
}
