/*
 * A singleton key used to fetch a CoroutineExceptionHandler from a coroutine context.
 */
package app.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerKey implements ContextKey2<CoroutineExceptionHandler> {
    public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();
}
