/*
 * On each received value, runs the stored pin-action success callback inside a trace span; the
 * value is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubSpacePinSuccessConsumer<T> implements Consumer2 {
    public final Function0<Unit> onSuccess;

    public SubSpacePinSuccessConsumer(Function0<Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("SubSpaceDetailVM@8e9d.postPinAction$1");
        // Called with no arguments, so the emitted value never reaches the callback.
        this.onSuccess.invoke();
        TraceLogger.end("SubSpaceDetailVM@8e9d.postPinAction$1");
    }
}
