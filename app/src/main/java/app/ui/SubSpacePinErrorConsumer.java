/*
 * Consumer2 that hands each received error to a stored pin-action callback, bracketed by trace
 * begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpacePinErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public SubSpacePinErrorConsumer(Function1<? super Throwable, Unit> function1) {
        // Unchecked generic cast; the function object itself is stored unchanged.
        this.onError = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@8e9d.postPinAction$2");
        Function1 callback = this.onError;
        // A throw from the callback propagates and skips the trace end.
        callback.invoke(obj);
        TraceLogger.end("SubSpaceDetailVM@8e9d.postPinAction$2");
    }
}
