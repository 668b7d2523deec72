/*
 * Error consumer for the V2 invite-list fetch. It logs the failure with its source, scene and
 * retry flag. It then either passes the error to retryCallback or re-issues
 * InviteListRepo.fetchUserListDataV2 with the same arguments and the retry flag set. Trace begin
 * and end markers bracket the work.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class InviteListFetchFailureHandler<T> implements Consumer2 {
    public final String source;
    public final int scene;
    public final boolean isRetryRequest;
    public final BaseCoHostListCallback retryCallback;
    public final DataChannel dataChannel;
    public final long minTime;
    public final long maxTime;
    public final long cursor;
    public final boolean fromCache;
    public final long cacheDurationMs;
    public final InviteSectionType requestParams;
    public final String sectionId;
    public final Integer sortType;
    public final CoHostPreloadConfig cacheKey;

    public InviteListFetchFailureHandler(String source, int scene, boolean isRetryRequest, BaseCoHostListCallback retryCallback, DataChannel dataChannel, long minTime, long maxTime, long cursor, boolean fromCache, long cacheDurationMs, InviteSectionType requestParams, String sectionId, Integer sortType, CoHostPreloadConfig cacheKey) {


        this.source = source;
        this.scene = scene;
        this.isRetryRequest = isRetryRequest;
        this.retryCallback = retryCallback;
        this.dataChannel = dataChannel;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.cursor = cursor;
        this.fromCache = fromCache;
        this.cacheDurationMs = cacheDurationMs;
        this.requestParams = requestParams;
        this.sectionId = sectionId;
        this.sortType = sortType;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CoHostInviteListRepo@4a97.innerFetchUserListDataV2$2");
        String str = this.source;
        int i = this.scene;
        boolean z = this.isRetryRequest;
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("innerFetchUserListDataV2");
        sb.append(", innerFetchUserListData fail, source:");
        sb.append(str);
        sb.append(" scene:");
        sb.append(i);
        sb.append(" isRetryRequest:");
        sb.append(z);
        sb.append(", due to:");
        // The consumed object is the fetch error; a value that is not a Throwable would fail this
        // cast.
        Throwable th = (Throwable) obj;
        Logger26.error("CoHostInviteListRepo", StringBuilderUtils.build(sb), th);
        // A request already marked as a retry ends here. The error goes to retryCallback, or is
        // dropped if that callback is null.
        if (this.isRetryRequest) {
            BaseCoHostListCallback baseCoHostListCallback = this.retryCallback;
            if (baseCoHostListCallback != null) {
                baseCoHostListCallback.onFailure(th);
            }
        } else {
            // Re-issues the fetch with identical paging, cache, section and sort arguments and the
            // same cache key. The literal true marks the new call as a retry.
            InviteListRepo.fetchUserListDataV2(this.dataChannel, this.scene, this.minTime, this.maxTime, this.cursor, this.source, this.retryCallback, true, this.fromCache, this.cacheDurationMs, this.requestParams, this.sectionId, this.sortType, this.cacheKey);
        }
        TraceLogger.end("CoHostInviteListRepo@4a97.innerFetchUserListDataV2$2");
    }
}
