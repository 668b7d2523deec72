/*
 * Forwards a failed next-page load to the stored error callback, passing the received object as
 * its Throwable argument, between a matching pair of trace begin and end calls.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailFeedPageErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> $onError;

    public DetailFeedPageErrorConsumer(LoadCompletionCallback loadCompletionCallback) {
        this.$onError = loadCompletionCallback;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DetailFeedManager@b45b.loadNextPage$2");
        ((Function1) this.$onError).invoke(obj);
        TraceLogger.end("DetailFeedManager@b45b.loadNextPage$2");
    }
}
