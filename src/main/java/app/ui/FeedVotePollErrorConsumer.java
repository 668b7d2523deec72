/*
 * Relays each received error to the PollErrorHandler3 given to the constructor, as a Function1
 * call wrapped in begin and end trace marks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedVotePollErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public FeedVotePollErrorConsumer(PollErrorHandler3 pollErrorHandler3) {
        this.onError = pollErrorHandler3;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@e7dc.votePoll$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceFeedVM@e7dc.votePoll$2");
    }
}
