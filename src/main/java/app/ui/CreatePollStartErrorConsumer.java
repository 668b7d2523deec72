/*
 * Wraps one EmotePollStartErrorHandler, stored as a Function1 from Throwable to Unit: accept
 * passes the received object straight to it between two trace marks sharing one label.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CreatePollStartErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public CreatePollStartErrorConsumer(EmotePollStartErrorHandler emotePollStartErrorHandler) {
        this.onError = emotePollStartErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmotePollStartVM@5506.create$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("EmotePollStartVM@5506.create$2");
    }
}
