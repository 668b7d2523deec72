/*
 * Runs inside a trace section and hands the body of the ApiResponse given at construction, an
 * observable request, to the LiveCombineRequest's handler.
 */
package app.ui;

import com.bytedance.android.live.network.combine.LiveCombineResponse;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CombineResponseTask<V> implements Callable {
    public final ApiResponse<ObservableRequest<LiveCombineResponse>> responseSource;
    public final LiveCombineRequest<Object> request;

    public CombineResponseTask(ApiResponse<ObservableRequest<LiveCombineResponse>> responseSource, LiveCombineRequest<Object> request) {
        this.responseSource = responseSource;
        this.request = request;
    }

    @Override
    public final Object call() {
        TraceLogger.begin("LiveCombineReqeust@92d7.doCombineRequest$1$onResponse$1");
        ObservableRequest<LiveCombineResponse> observableRequest = this.responseSource.body;
        Unit unit;
        // A response without a body dispatches nothing and returns null instead of Unit.
        if (observableRequest != null) {
            observableRequest.dispatchTo(this.request.handler);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        TraceLogger.end("LiveCombineReqeust@92d7.doCombineRequest$1$onResponse$1");
        return unit;
    }
}
