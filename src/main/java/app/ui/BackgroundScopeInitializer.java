/*
 * A zero-argument function that builds a new coroutine scope each time it is invoked. The scope
 * runs on a new one-thread executor, and any uncaught coroutine exception goes to
 * LoggingExceptionHandler. Repeated calls each create their own executor and scope.
 */
package app.ui;

import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BackgroundScopeInitializer extends LambdaBase implements Function0 {
    public BackgroundScopeInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LoggingExceptionHandler loggingExceptionHandler = new LoggingExceptionHandler(CoroutineExceptionHandler.Key);
        ExecutorService executor = CommonUtils.createExecutor(1);
        return CoroutineScopeFactory.create(new ExecutorDispatcher(executor).plus(loggingExceptionHandler));
    }
}
