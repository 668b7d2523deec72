/*
 * Coroutine exception handler that reports each uncaught throwable to ErrorReporter22 together
 * with a fixed prefix and a shortened form of its message.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CarouselExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {

    public CarouselExceptionHandler(ExceptionHandlerKey key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("FullWidthEffectCarouselComponent: throw message: ");
        String msg = throwable.getMessage();
        String truncated = null;
        if (msg != null) {
            truncated = StringUtils11.truncate(20, msg);
        }
        // A null message leaves truncated null, and StringBuilder appends it as the text "null".
        sb.append(truncated);
        ErrorReporter22.report(throwable, StringBuilderUtils.build(sb));
    }
}
