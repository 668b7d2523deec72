/*
 * Hands each error to the PollStartErrorHandler passed in at construction, through a raw Function1
 * invoke, after a begin trace mark and before the end mark.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchEmoteDataErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public FetchEmoteDataErrorConsumer(PollStartErrorHandler pollStartErrorHandler) {
        this.onError = pollStartErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmotePollStartVM@5506.fetchEmoteData$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("EmotePollStartVM@5506.fetchEmoteData$2");
    }
}
