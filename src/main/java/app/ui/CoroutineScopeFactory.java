/*
 * Builds a coroutine scope that runs work on the executor held in CoroutineScopeHolder. The
 * context joins an ExecutorDispatcher over that executor, the job from SupervisorJobFactory and a
 * KeyedExceptionHandler registered under CoroutineExceptionHandler.Key.
 */
package app.ui;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineScopeFactory extends Lambda implements Function0 {
    public CoroutineScopeFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The lazy holder creates the executor on first read, so every scope built here shares one
        // executor.
        Executor instance = (Executor) CoroutineScopeHolder.scope.getValue();
        CoroutineContext context = new ExecutorDispatcher(instance).plus(SupervisorJobFactory.create());
        ExceptionHandlerKey key = CoroutineExceptionHandler.Key;
        return CoroutineScopeBuilder.create(context.plus(new KeyedExceptionHandler(key, 0)));
    }
}
