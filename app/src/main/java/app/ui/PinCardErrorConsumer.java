/*
 * Adapts a Kotlin error callback to the Consumer2 interface: each accepted error is passed
 * unchanged to the stored function, with the call wrapped in a begin/end trace section.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCardErrorConsumer<T> implements Consumer2 {
    public final Function1<Throwable, Unit> callback;

    public PinCardErrorConsumer(Function1<? super Throwable, Unit> callback) {
        this.callback = (Function1<Throwable, Unit>) callback;
    }

    @Override
    public final void accept(Object error) {
        TraceLogger.begin("ServiceBioUseCaseExtKt@7610.fetchSmbPreviewFromRemoteWhenNoCache$4");
        ((Function1) this.callback).invoke(error);
        TraceLogger.end("ServiceBioUseCaseExtKt@7610.fetchSmbPreviewFromRemoteWhenNoCache$4");
    }
}
