/*
 * Runs a no-argument success callback for each value received, ignoring the value itself, inside a
 * trace span.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubSpaceDetailPinSuccessConsumer<T> implements Consumer2 {
    public final Function0<Unit> onSuccess;

    public SubSpaceDetailPinSuccessConsumer(Function0<Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@ca2c.postPinAction$1");
        // The emitted value is discarded; only its arrival triggers the callback.
        this.onSuccess.invoke();
        TraceLogger.end("SubSpaceDetailVM@ca2c.postPinAction$1");
    }
}
