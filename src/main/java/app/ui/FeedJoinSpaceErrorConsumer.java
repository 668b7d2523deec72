/*
 * Wraps a JoinSubSpaceErrorHandler: accept invokes it with the incoming object and surrounds that
 * call with begin and end trace marks sharing one label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedJoinSpaceErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public FeedJoinSpaceErrorConsumer(JoinSubSpaceErrorHandler joinSubSpaceErrorHandler) {
        this.onError = joinSubSpaceErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@f727.joinSpace$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceFeedVM@f727.joinSpace$2");
    }
}
