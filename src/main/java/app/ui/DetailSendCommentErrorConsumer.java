/*
 * Forwards the error object to an ErrorToastHandler held as a Function1, recording a begin trace
 * mark before the call and an end mark after it returns.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailSendCommentErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public DetailSendCommentErrorConsumer(ErrorToastHandler errorToastHandler) {
        this.onError = errorToastHandler;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@8e9d.sendComment$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceDetailVM@8e9d.sendComment$2");
    }
}
