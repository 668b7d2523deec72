/*
 * Success side of the moderator pin info request. It unwraps the network response and hands its
 * data to the callback's onSuccess, between trace markers.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.GetModeratorPinInfoResponse;

public final class ModeratorPinInfoResponseConsumer<T> implements Consumer2 {
    public final CallbackPair<GetModeratorPinInfoResponse.Data> callback;

    @Override
    public void accept(Object t) {
        TraceLogger.begin("PinCardManager@139b.checkModeratorPinInfo$1");

        // The emitted value must be a BaseResponse. Only its data field, cast to
        // GetModeratorPinInfoResponse.Data, reaches onSuccess, never the wrapper itself.
        BaseResponse response = (BaseResponse) t;
        GetModeratorPinInfoResponse.Data data = (GetModeratorPinInfoResponse.Data) response.data;

        Function1<GetModeratorPinInfoResponse.Data, kotlin.Unit> onSuccess = this.callback.onSuccess;
        onSuccess.invoke(data);
        TraceLogger.end("PinCardManager@139b.checkModeratorPinInfo$1");
    }

    public ModeratorPinInfoResponseConsumer(CallbackPair<GetModeratorPinInfoResponse.Data> callback) {
        this.callback = callback;
    }
}
