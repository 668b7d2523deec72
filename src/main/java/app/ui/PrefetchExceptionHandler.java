/*
 * Coroutine exception handler whose reaction depends on kind. Kind 0 reports an info-collect exit
 * with false. Kinds 1 and 2 log and report a prefetchPdpResource error text. Other kinds ignore
 * the exception.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class PrefetchExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public final int kind;

    /**
     * Kind 0 ignores both the throwable and the context.
     */
    public static final void handleExceptionCase0(PrefetchExceptionHandler handler, CoroutineContext coroutineContext, Throwable throwable) {
        CheckoutGuideReporter.reportInfoCollectExit(false);
    }

    public static final void handleExceptionCase1(PrefetchExceptionHandler handler, CoroutineContext coroutineContext, Throwable throwable) {
        // The text is the fixed prefix followed directly by the throwable's message, with no
        // separator. A message of timeout gives "exception in prefetchPdpResourcetimeout", and a
        // null message appends null.
        String errorMsg = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("exception in prefetchPdpResource").append(throwable.getMessage()));
        DebugLogger4.debug(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("exception in prefetchPdpResource").append(throwable.getMessage())));
        // The same text goes both to the debug log and to the error report.
        ErrorReporter22.report(errorMsg);
    }

    /**
     * Kind 2 behaves exactly like kind 1.
     */
    public static final void handleExceptionCase2(PrefetchExceptionHandler handler, CoroutineContext coroutineContext, Throwable throwable) {
        String errorMsg = StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("exception in prefetchPdpResource").append(throwable.getMessage()));
        DebugLogger4.debug(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("exception in prefetchPdpResource").append(throwable.getMessage())));
        ErrorReporter22.report(errorMsg);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        switch (kind) {
            case 0:
                handleExceptionCase0(this, coroutineContext, throwable);
                return;
            case 1:
                handleExceptionCase1(this, coroutineContext, throwable);
                return;
            case 2:
                handleExceptionCase2(this, coroutineContext, throwable);
                return;
            default:
                return;
        }
    }

    /**
     * The key goes to the base element, and kind stays fixed for the handler's life.
     */
    public PrefetchExceptionHandler(ContextKey key, int kind) {
        super(key);
        this.kind = kind;
    }
}
