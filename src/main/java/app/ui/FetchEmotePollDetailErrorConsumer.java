/*
 * Forwards the received error to the LoadErrorHandler held in onError and does nothing else, apart
 * from the begin and end trace marks around the call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FetchEmotePollDetailErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public FetchEmotePollDetailErrorConsumer(LoadErrorHandler loadErrorHandler) {
        this.onError = loadErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmotePollDetailVM@7fdb.fetchEmotePollDetail$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("EmotePollDetailVM@7fdb.fetchEmotePollDetail$2");
    }
}
