/*
 * Adapts a one-argument Kotlin function call into a success callback: invoke forwards each
 * Response to the stored callback and returns Unit.
 */
package app.ui;

import com.bytedance.im.core.proto.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResponseSuccessFunction extends _0mlQ implements Function1<Response, Unit> {
    public final ContentUpdateCallback<Response> callback;

    public ResponseSuccessFunction(SendCallbackDispatcher sendCallbackDispatcher) {
        super(1);
        // The dispatcher is held only through its ContentUpdateCallback<Response> type.
        this.callback = sendCallbackDispatcher;
    }

    @Override
    public final Unit invoke(Response response) {
        this.callback.onSuccess(response);
        return Unit.INSTANCE;
    }
}
