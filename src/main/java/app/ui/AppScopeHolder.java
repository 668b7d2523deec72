/*
 * Builds one static coroutine scope at class load, on the default dispatcher with a job from
 * JobFactory and an error handler keyed by CoroutineExceptionHandler.Key.
 */
package app.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AppScopeHolder {

    public static final AppScopeHolder INSTANCE = new AppScopeHolder();

    public static final ScopeHolder scope;

    static {
        ExceptionHandlerKey exceptionHandlerKey = CoroutineExceptionHandler.Key;
        scope = CoroutineScopeFactory2.createScope(CoroutineDispatchers.defaultDispatcher.plus(JobFactory.create()).plus(new CoroutineErrorHandler4(exceptionHandlerKey, 7)));
    }
}
