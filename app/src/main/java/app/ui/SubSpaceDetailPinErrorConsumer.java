/*
 * Adapts an error callback to Consumer2: each value received is forwarded to the stored function
 * inside a trace span.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubSpaceDetailPinErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> onError;

    public SubSpaceDetailPinErrorConsumer(Function1<? super Throwable, Unit> function1) {
        // The cast only narrows the generic type, which is erased, so nothing is checked here at
        // runtime.
        this.onError = (Function1<Throwable, Unit>) function1;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.postPinAction$2");
        Function1 function1 = this.onError;
        // The argument is passed on uncast, so the callback receives whatever the stream emitted.
        function1.invoke(obj);
        TraceLogger.end("SubSpaceDetailVM@ca2c.postPinAction$2");
    }
}
