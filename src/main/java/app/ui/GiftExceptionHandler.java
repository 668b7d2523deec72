/*
 * Coroutine exception handler that logs each exception it receives as an error under the
 * LiveGiftPlayControllerKt tag and does not rethrow it. The key passed to the constructor
 * identifies this element within a coroutine context.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GiftExceptionHandler extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public GiftExceptionHandler(Key in) {
        super(in);
    }

    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("coroutineExceptionHandler, exception = ");
        sb.append(th);
        GiftLogger4.logError("LiveGiftPlayControllerKt", StringBuilderUtils.toText(sb));
    }
}
