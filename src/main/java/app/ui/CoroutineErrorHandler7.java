/*
 * Coroutine exception handler whose behaviour depends on kind. Kind 0 drops the exception
 * silently, and kinds 1 and 2 pass it to ErrorReporter22 with a fixed message naming the explore
 * main topic or topic feed chunk request. The key goes to the superclass so the handler can sit in
 * a coroutine context.
 */
package app.ui;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public class CoroutineErrorHandler7 extends AbstractKeyedElement implements CoroutineExceptionHandler {
    public final int kind;

    public CoroutineErrorHandler7(ExceptionHandlerKey key, int kind) {
        super(key);
        this.kind = kind;
    }

    /**
     * Kind 0 has an empty body, so exceptions routed here are neither logged nor rethrown.
     */
    public static final void ignoreException(CoroutineErrorHandler7 self, CoroutineContext context, Throwable e) {}

    public static final void reportMainTopicChunkError(CoroutineErrorHandler7 self, CoroutineContext context, Throwable e) {
        ErrorReporter22.report(e, "explore_main_topic_chunk_process_request: message error");
    }

    public static final void reportTopicFeedChunkError(CoroutineErrorHandler7 self, CoroutineContext context, Throwable e) {
        ErrorReporter22.report(e, "explore_topic_feed_chunk_process_request: message error");
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        // Unknown kinds also ignore the exception.
        switch (kind) {
            case 0:
                ignoreException(this, context, e);
                return;
            case 1:
                reportMainTopicChunkError(this, context, e);
                return;
            case 2:
                reportTopicFeedChunkError(this, context, e);
                return;
            default:
                return;
        }
    }
}
