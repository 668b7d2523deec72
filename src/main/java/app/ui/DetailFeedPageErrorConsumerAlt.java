/*
 * Forwards a failed next-page load to the stored LoadCompletionCallbackV2, passing the received
 * object as its Throwable argument, between a matching pair of trace begin and end calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailFeedPageErrorConsumerAlt<T> implements Consumer2 {
    public final Function1<Throwable, Unit> $onError;

    public DetailFeedPageErrorConsumerAlt(LoadCompletionCallbackV2 loadCompletionCallbackV2) {
        this.$onError = loadCompletionCallbackV2;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DetailFeedManager@154d.loadNextPage$2");
        ((Function1) this.$onError).invoke(obj);
        TraceLogger.end("DetailFeedManager@154d.loadNextPage$2");
    }
}
