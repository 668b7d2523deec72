/*
 * Coroutine exception handler that reports every uncaught error it receives to ErrorReporter22
 * with a fixed message. ShareTouchGuard installs it in its coroutine scope.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import X._03Yt;

public final class QuickShareExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public QuickShareExceptionHandler(_03Yt key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        ErrorReporter22.report(th, "processing quick share items exception");
    }
}
