/*
 * Function that creates a new LoaderExceptionHandler, registered under the standard coroutine
 * exception handler key, on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlerFactory extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new LoaderExceptionHandler(CoroutineExceptionHandler.Key);
    }

    public ExceptionHandlerFactory() {
        super(0);
    }
}
