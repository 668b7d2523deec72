/*
 * Coroutine exception handler registered under the given key. It logs an uncaught throwable
 * through Logger26 and sends it to ErrorReporter22, both under the tracker's tag.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GiftPanelExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public GiftPanelExceptionHandler(ExceptionHandlerKey exceptionHandlerKey) {
        super(exceptionHandlerKey);
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public final void handleException(CoroutineContext coroutineContext, Throwable th) {
        Logger26.error("GiftAnchorPanelEventTracker", th);
        ErrorReporter22.report(th, "GiftAnchorPanelEventTracker");
    }
}
