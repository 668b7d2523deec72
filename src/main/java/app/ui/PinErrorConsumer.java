/*
 * Error handler for the pin request. It forwards the throwable to onError, then shows an error in
 * the manager's context, all inside trace markers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SubPinResponse;

public final class PinErrorConsumer<T> implements Consumer2 {
    public final CallbackPair<SubPinResponse> callback;
    public final PinCardManager3 manager;

    @Override
    public void accept(Object throwable) {
        TraceLogger.begin("PinCardManager@139b.readyToPin$2");

        Throwable error = (Throwable) throwable;

        Function1<Throwable, kotlin.Unit> onError = this.callback.onError;
        onError.invoke(error);


        // The error is shown after the callback, so the caller's onError runs first.
        ErrorToaster.showError(this.manager.context, error);
        TraceLogger.end("PinCardManager@139b.readyToPin$2");
    }

    public PinErrorConsumer(CallbackPair<SubPinResponse> callback, PinCardManager3 manager) {
        this.callback = callback;
        this.manager = manager;
    }
}
