/*
 * Coroutine exception handler registered under the given key. Every uncaught throwable is sent to
 * ErrorReporter22 with a fixed label for the message-event protocol; nothing is rethrown, so the
 * failure stops at this report.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class MessageEventExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public MessageEventExceptionHandler(ExceptionHandlerKey exceptionHandlerKey) {
        super(exceptionHandlerKey);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        ErrorReporter22.reportWithMessage(throwable, "MessageListSubmitListAbilityImpl[MessageEventProtocol]");
    }
}
