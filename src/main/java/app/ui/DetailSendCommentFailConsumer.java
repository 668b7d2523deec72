/*
 * Holds one ErrorToastHandlerPgc and, for each accepted error, invokes it with that object between
 * trace marks; the handler decides everything else about the failure.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailSendCommentFailConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public DetailSendCommentFailConsumer(ErrorToastHandlerPgc errorToastHandlerPgc) {
        this.onError = errorToastHandlerPgc;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.sendComment$2");
        ((Function1) this.onError).invoke(obj);
        TraceLogger.end("SubSpaceDetailVM@ca2c.sendComment$2");
    }
}
