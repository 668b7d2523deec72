/*
 * Error callback that invokes its FeedErrorDialogHandler with the received object, recording a
 * begin trace mark before and an end trace mark after that call.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FeedSendPostErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public FeedSendPostErrorConsumer(FeedErrorDialogHandler feedErrorDialogHandler) {
        this.onError = feedErrorDialogHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceFeedVM@f727.senPost$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceFeedVM@f727.senPost$2");
    }
}
