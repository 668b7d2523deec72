/*
 * Passes each accepted error to the ErrorHandler9 given at construction, invoked as a Function1
 * between paired begin and end trace marks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplyLoadFailConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public ReplyLoadFailConsumer(ErrorHandler9 errorHandler9) {
        this.onError = errorHandler9;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("DetailFeedManager@154d.loadNextReply$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("DetailFeedManager@154d.loadNextReply$2");
    }
}
