/*
 * Passes every error it accepts to the FeedLoadFailureHandler held in onError; a begin trace mark
 * precedes the call and an end mark follows only if the handler returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedFetchHomeDataErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public FeedFetchHomeDataErrorConsumer(FeedLoadFailureHandler feedLoadFailureHandler) {
        this.onError = feedLoadFailureHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@f727.fetchHomeData$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceFeedVM@f727.fetchHomeData$2");
    }
}
