/*
 * Coroutine context element, registered under the given key, that handles uncaught coroutine
 * exceptions by formatting a message naming the exception.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineExceptionLogger extends AbstractKeyedElement implements CoroutineExceptionHandler {
    /**
     * The key passed in becomes this element's key in the coroutine context.
     */
    public CoroutineExceptionLogger(ExceptionHandlerKey key) {
        super(key);
    }
    
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // The message is built but not emitted anywhere.
        StringBuilderCache.release(StringBuilderCache.obtain()
                .append("CoroutineExceptionHandler: ")
                .append(exception));
    }
}
