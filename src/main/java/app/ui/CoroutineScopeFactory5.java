/*
 * Each invoke creates a new coroutine scope on the background dispatcher, with uncaught errors
 * passed through an ExceptionLogger wrapping CoroutineExceptionHandler.LJZ.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineScopeFactory5 extends _0mlQ implements Function0 {
    public CoroutineScopeFactory5() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return _03Ki.LIZ(Dispatchers2.backgroundDispatcher.plus(new ExceptionLogger(CoroutineExceptionHandler.LJZ)));
    }
}
