/*
 * Relays each error to the PollErrorHandlerE passed in at construction; begin and end trace marks
 * bracket the relay, and the end mark is reached only when the handler returns normally.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailVotePollErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public DetailVotePollErrorConsumer(PollErrorHandlerE pollErrorHandlerE) {
        this.onError = pollErrorHandlerE;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@8e9d.votePoll$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceDetailVM@8e9d.votePoll$2");
    }
}
