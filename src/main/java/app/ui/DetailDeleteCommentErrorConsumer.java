/*
 * Relays every Throwable it is given to a SubSpaceDetailErrorHandler fixed at construction; the
 * handler call sits between begin and end trace marks, and nothing else is done with the error.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailDeleteCommentErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public DetailDeleteCommentErrorConsumer(SubSpaceDetailErrorHandler subSpaceDetailErrorHandler) {
        this.onError = subSpaceDetailErrorHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@8e9d.deleteComment$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceDetailVM@8e9d.deleteComment$2");
    }
}
