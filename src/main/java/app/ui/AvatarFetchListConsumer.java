/*
 * Handles an avatar-list fetch response. It logs the data, and on success stores that data and the
 * current time in AvatarCache, where AvatarRemoveConsumer later edits the list.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.social.model.AvatarListResp;

public final class AvatarFetchListConsumer<T> implements ValueConsumer {
    public static final AvatarFetchListConsumer INSTANCE = new AvatarFetchListConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("AvatarDataManager@42e9.fetchList$1");
        ExtraBaseResponse response = (ExtraBaseResponse) obj;
        LiveLogger.i("AvatarDataManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("fetchList resp:").append(response.data)));
        // On failure, the earlier cached list and its timestamp stay unchanged.
        if (ResponseChecker.isSuccess(response)) {
            AvatarCache.responseData = (AvatarListResp.ResponseData) response.data;
            // Wall-clock milliseconds, set right after the data so both describe the same fetch.
            AvatarCache.fetchTime = System.currentTimeMillis();
        }
        TraceLogger.end("AvatarDataManager@42e9.fetchList$1");
    }
}
