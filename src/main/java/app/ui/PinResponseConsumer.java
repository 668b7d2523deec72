/*
 * Success handler for the pin request. It unwraps the network response and passes the
 * SubPinResponse to onSuccess, between trace markers.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

import kotlin.jvm.functions.Function1;

import webcast.api.sub.SubPinResponse;

public final class PinResponseConsumer<T> implements Consumer2 {
    public final CallbackPair<SubPinResponse> callback;

    @Override
    public void accept(Object t) {
        TraceLogger.begin("PinCardManager@139b.readyToPin$1");

        BaseResponse response = (BaseResponse) t;
        // The emitted value must be a BaseResponse. onSuccess gets only its data field.
        SubPinResponse data = (SubPinResponse) response.data;

        Function1<SubPinResponse, kotlin.Unit> onSuccess = this.callback.onSuccess;
        onSuccess.invoke(data);
        TraceLogger.end("PinCardManager@139b.readyToPin$1");
    }

    public PinResponseConsumer(CallbackPair<SubPinResponse> callback) {
        this.callback = callback;
    }
}
