/*
 * Forwards each error it receives, unchanged, to the handler given at construction, bracketed by
 * begin and end trace marks; if the handler throws, the end mark is not written.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreatePollEditErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public CreatePollEditErrorConsumer(EmotePollEditErrorHandler emotePollEditErrorHandler) {
        this.onError = emotePollEditErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmotePollEditVM@dffb.create$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("EmotePollEditVM@dffb.create$2");
    }
}
