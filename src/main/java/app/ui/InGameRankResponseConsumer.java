/*
 * Singleton consumer for rank responses: inside a trace section, it pushes any non-null response
 * payload into the shared setting cache.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class InGameRankResponseConsumer<T> implements Consumer2 {
    public static final InGameRankResponseConsumer INSTANCE = new InGameRankResponseConsumer<>();

    @Override
    public final void accept(Object response) {
        TraceLogger.begin("InGameRank@9c71.fetchInGameRank$1");

        // The cast assumes a BaseResponse. A null data field leaves the cache's current value as
        // it is.
        Object data = ((BaseResponse) response).data;
        if (data != null) {
            BehaviorSubject2 subject = InGameRankSettingLoader.inGameRankSettingCache;
            subject.onNext(data);
        }

        TraceLogger.end("InGameRank@9c71.fetchInGameRank$1");
    }
}
