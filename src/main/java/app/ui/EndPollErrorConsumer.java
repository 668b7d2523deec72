/*
 * Error callback that passes its argument unchanged to the EmotePollErrorHandler supplied at
 * construction, writing one begin and one end trace mark around that call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EndPollErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public EndPollErrorConsumer(EmotePollErrorHandler emotePollErrorHandler) {
        this.onError = emotePollErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmotePollDetailVM@7fdb.endPoll$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("EmotePollDetailVM@7fdb.endPoll$2");
    }
}
