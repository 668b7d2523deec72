/*
 * Handles the response of a co-host user-list request. A valid, non-null payload goes to the
 * callback's onSuccess, together with the time elapsed since the request started and a cache
 * source built from the response. Otherwise the failure is logged. A first attempt then re-issues
 * the fetch through InviteListRepo with all stored request parameters, while a retry attempt
 * reports InviteListException to onError.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListExtra;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CoHostInviteListConsumer<T> implements Consumer2 {
    /**
     * True when this consumer belongs to a repeated request; on failure it decides between a
     * second fetch and onError.
     */
    public final boolean isRetryRequest;
    public final BaseCoHostListCallback callback;
    public final String source;
    public final int scene;
    public final DataChannel dataChannel;
    public final long cursor;
    public final long sequence;
    public final long searchId;
    public final boolean withCache;
    public final long requestDelay;
    public final String tabKey;
    public final Integer filterType;
    public final CoHostPreloadConfig retryListener;
    public final InviteSectionType section;
    /**
     * Request start time, subtracted from the current time to report latency; for example, a start
     * of 1000 and a now of 1450 give 450.
     */
    public final long startTime;

    public CoHostInviteListConsumer(boolean z, InviteSectionType inviteSectionType, long j, BaseCoHostListCallback baseCoHostListCallback, String str, int i, DataChannel dataChannel, long j2, long j3, long j4, boolean z2, long j5, String str2, Integer num, CoHostPreloadConfig cohostPreloadConfig) {
        this.isRetryRequest = z;
        this.section = inviteSectionType;
        this.startTime = j;
        this.callback = baseCoHostListCallback;
        this.source = str;
        this.scene = i;
        this.dataChannel = dataChannel;
        this.cursor = j2;
        this.sequence = j3;
        this.searchId = j4;
        this.withCache = z2;
        this.requestDelay = j5;
        this.tabKey = str2;
        this.filterType = num;
        this.retryListener = cohostPreloadConfig;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CoHostInviteListRepo@4a97.innerFetchUserListDataV2$1");
        BaseResponse baseResponse = (BaseResponse) obj;
        RivalsListsData rivalsListsData = (RivalsListsData) baseResponse.data;
        // The validity check also receives the retry flag and section, and the null test guards
        // the payload before onSuccess dereferences it.
        if (InviteListRepo.isValidResponse(rivalsListsData, this.isRetryRequest, this.section) && rivalsListsData != null) {
            long now = TimeUtils5.now();
            long j = this.startTime;
            BaseCoHostListCallback baseCoHostListCallback = this.callback;
            if (baseCoHostListCallback != null) {
                String message = baseResponse.message;
                // A null callback drops the result silently; the trace is still ended below.
                baseCoHostListCallback.onSuccess((RivalsListExtra) baseResponse.extra, rivalsListsData, message, now - j, CoHostCacheUtils.buildCacheSource(baseResponse));
            }
        } else {
            Logger26.warn("CoHostInviteListRepo", "innerFetchUserListDataV2, innerFetchUserListData fail due to empty response, source:" + this.source + " scene:" + this.scene + " section:" + this.section + " isRetryRequest:" + this.isRetryRequest);
            if (this.isRetryRequest) {
                BaseCoHostListCallback baseCoHostListCallback2 = this.callback;
                if (baseCoHostListCallback2 != null) {
                    baseCoHostListCallback2.onError(new InviteListException());
                }
            } else {
                // Repeats the original arguments with a literal true after the callback; the rest
                // of the state stored in the constructor exists to rebuild exactly this call.
                InviteListRepo.fetchUserListData(this.dataChannel, this.scene, this.cursor, this.sequence, this.searchId, this.source, this.callback, true, this.withCache, this.requestDelay, this.section, this.tabKey, this.filterType, this.retryListener);
            }
        }
        TraceLogger.end("CoHostInviteListRepo@4a97.innerFetchUserListDataV2$1");
    }
}
