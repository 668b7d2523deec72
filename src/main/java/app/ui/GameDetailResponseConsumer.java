/*
 * Handles a completed home-data response for the detail host. When the response carries data, the
 * raw gson tree is serialized and stored as the host's jsonData. Otherwise a failure state with
 * the response status code and error text is posted. In both branches the continuation is resumed
 * with response.data. Any exception, checked ones included, is rethrown unchanged through
 * sneakyThrow.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse$ResponseData;
import com.google.gson.n;

import org.json.JSONObject;

public final class GameDetailResponseConsumer<T> implements Consumer2 {
    public final GameDetailMixPageHost presenter;
    public final Continuation<RawGameDetailHomeResponse$ResponseData> continuation;

    public GameDetailResponseConsumer(GameDetailMixPageHost gameDetailMixPageHost, CancellableContinuation cancellableContinuation) {
        this.presenter = gameDetailMixPageHost;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void accept(Object obj) {
        try {
            TraceLogger.begin("GameDetailMixPageHost@9f5f.requestGameDetailHomeData$2$1$1");
            BaseResponse baseResponse = (BaseResponse) obj;
            RawGameDetailHomeResponse$ResponseData rawGameDetailHomeResponse$ResponseData = (RawGameDetailHomeResponse$ResponseData) baseResponse.data;
            if (rawGameDetailHomeResponse$ResponseData != null) {
                n rawData = rawGameDetailHomeResponse$ResponseData.data;
                String json;
                // A null raw tree or a null serialization falls back to "{}", so jsonData becomes
                // an empty object.
                if (rawData == null || (json = ViewJsonUtils.toJsonString(rawData)) == null) {
                    json = "{}";
                }
                // A malformed string makes new JSONObject throw JSONException, which skips the
                // resume below and leaves through the catch.
                this.presenter.jsonData = new JSONObject(json);
            } else {
                this.presenter.postState(DslResults.failure(baseResponse.statusCode, baseResponse.error.toString()), false);
            }
            Continuation<RawGameDetailHomeResponse$ResponseData> continuation = this.continuation;
            Object obj1 = baseResponse.data;
            Result.constructor_impl(obj1);
            // As a success value, this hands the awaiting caller the response data, or null after
            // the failure state was posted.
            continuation.resumeWith(obj1);
            TraceLogger.end("GameDetailMixPageHost@9f5f.requestGameDetailHomeData$2$1$1");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op at runtime, so the original throwable is thrown
        // unwrapped.
        throw (T) thrown;
    }
}
