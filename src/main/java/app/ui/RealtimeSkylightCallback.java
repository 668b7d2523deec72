/*
 * Connects a skylight feed callback to a feed emitter. On success it logs the elapsed time, emits
 * the response and completes. On failure it reports the request result, tells the trace if one
 * exists, and completes.
 */
package app.ui;

import com.bytedance.android.live.base.model.feed.FeedExtra;
import com.bytedance.android.live.network.response.BaseListResponse;
import com.bytedance.android.livesdk.model.FeedItem;

public final class RealtimeSkylightCallback implements SkylightCallback {
    public final long startTime;
    public final FeedEmitter<BaseListResponse<FeedItem, FeedExtra>> emitter;
    public final String scene;
    public final ModuleTrace trace;

    public RealtimeSkylightCallback(long j, FeedCreateEmitter createEmitter, String str, ModuleTrace moduleTrace) {
        this.startTime = j;
        this.emitter = createEmitter;
        this.scene = str;
        this.trace = moduleTrace;
    }

    @Override
    public void onSuccess(BaseListResponse baseListResponse) {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("hangoutFragment realtime request skylight data succeed, cost time: ");
        newBuilder.append(System.currentTimeMillis() - this.startTime);
        Logger26.info("MultiTopLive", StringBuilderUtils.build(newBuilder));
        // onNext must come before onComplete, or the subscriber would never receive the response.
        this.emitter.onNext(baseListResponse);
        this.emitter.onComplete();
    }

    @Override
    public void onFailed(Throwable th) {
        RequestErrorInfo toErrorInfo = MultiLiveEnterHelper.toErrorInfo(th);
        // Elapsed time is now minus startTime, and a null error message is reported as an empty
        // string.
        TopModuleRequestResultLoggerParams topModuleRequestResultLoggerParams = new TopModuleRequestResultLoggerParams(this.scene, "MultiTopLiveDataCacheManager # fetchTopModuleDataRealtime, onFailed", System.currentTimeMillis() - this.startTime, "error", toErrorInfo.errorMessage != null ? toErrorInfo.errorMessage : "", String.valueOf(toErrorInfo.errorCode), toErrorInfo.errorDetail);
        MultiGuestLogger.reportTopModuleRequestResult(topModuleRequestResultLoggerParams);
        ModuleTrace moduleTrace = this.trace;
        if (moduleTrace != null) {
            // The trace receives the raw message, which may be null.
            moduleTrace.onRequestError(System.currentTimeMillis(), toErrorInfo.errorMessage, toErrorInfo.errorDetail);
        }
        // Failure ends the stream with onComplete and not onError, so subscribers see neither an
        // item nor an error.
        this.emitter.onComplete();
    }
}
