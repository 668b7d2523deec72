/*
 * Error side of the moderator pin info request. It passes the throwable to the callback's onError,
 * between trace begin and end markers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.GetModeratorPinInfoResponse;

public final class ModeratorPinInfoErrorConsumer<T> implements Consumer2 {
    public final CallbackPair<GetModeratorPinInfoResponse.Data> callback;

    @Override
    public void accept(Object throwable) {
        TraceLogger.begin("PinCardManager@139b.checkModeratorPinInfo$2");
        ((Function1) this.callback.onError).invoke(throwable);
        TraceLogger.end("PinCardManager@139b.checkModeratorPinInfo$2");
    }

    public ModeratorPinInfoErrorConsumer(CallbackPair<GetModeratorPinInfoResponse.Data> callback) {
        this.callback = callback;
    }
}
