/*
 * Error callback bound to one SubSpaceErrorHandler; accept invokes it with the incoming object,
 * framed by begin and end trace marks under a single label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplyLoadErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public ReplyLoadErrorConsumer(SubSpaceErrorHandler subSpaceErrorHandler) {
        this.onError = subSpaceErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DetailFeedManager@b45b.loadNextReply$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("DetailFeedManager@b45b.loadNextReply$2");
    }
}
