/*
 * Error consumer for the first-generation invite-list fetch. It records the exception with
 * TraceFactory. It then either hands the error to InviteListRepo.handleFailure for the section or
 * repeats InviteListRepo.fetchUserListData with the same arguments. Trace begin and end markers
 * bracket the work.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class InviteListRetryHandler<T> implements Consumer2 {
    public final boolean useFallback;
    public final InviteSectionType sectionType;
    public final DataChannel dataChannel;
    public final int scene;
    public final long minTime;
    public final long maxTime;
    public final long cursor;
    public final String source;
    public final BaseCoHostListCallback retryCallback;
    public final boolean fromCache;
    public final long cacheDurationMs;
    public final String sectionId;
    public final Integer sortType;

    public InviteListRetryHandler(int scene, long minTime, long maxTime, long cursor, long cacheDurationMs, BaseCoHostListCallback retryCallback, InviteSectionType sectionType, DataChannel dataChannel, Integer sortType, String source, String sectionId, boolean useFallback, boolean fromCache) {


        this.useFallback = useFallback;
        this.sectionType = sectionType;
        this.dataChannel = dataChannel;
        this.scene = scene;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.cursor = cursor;
        this.source = source;
        this.retryCallback = retryCallback;
        this.fromCache = fromCache;
        this.cacheDurationMs = cacheDurationMs;
        this.sectionId = sectionId;
        this.sortType = sortType;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CoHostInviteListRepo@4a97.innerFetchUserListData$3");
        Throwable th = (Throwable) obj;
        TraceFactory.logException(th, null);
        // useFallback decides the outcome: true ends the attempt with handleFailure, and false
        // retries the fetch.
        if (this.useFallback) {
            InviteListRepo.handleFailure(th, this.sectionType);
        } else {
            // The repeated call puts true in the position where this handler's constructor takes
            // useFallback. Scene, time bounds, cursor, cache settings, section and sort are passed
            // through unchanged.
            InviteListRepo.fetchUserListData(this.scene, this.minTime, this.maxTime, this.cursor, this.cacheDurationMs, this.retryCallback, this.sectionType, this.dataChannel, this.sortType, this.source, this.sectionId, true, this.fromCache);
        }
        TraceLogger.end("CoHostInviteListRepo@4a97.innerFetchUserListData$3");
    }
}
