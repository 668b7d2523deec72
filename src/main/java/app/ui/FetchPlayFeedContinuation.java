/*
 * Continuation for the suspending fetchPlayFeed of ToplivePageDataManager. On resume it stores the
 * result, flags the resume and calls requestFeed again with this continuation.
 */
package app.ui;

import webcast.api.feed.MGModuleTab;

@CoroutineTrace(c = "com.ss.android.ugc.aweme.toplive.util.multi.MultiTopLiveDataManager", f = "MultiTopLiveDataManager.kt", l = {137, 141}, m = "fetchPlayFeed")
public final class FetchPlayFeedContinuation extends SuspendContinuationImpl {
    // Keeps the MGModuleTab across the suspension point.
    public MGModuleTab moduleTab;
    public Object result;
    public int suspendFlags;
    public final ToplivePageDataManager manager;

    public FetchPlayFeedContinuation(ToplivePageDataManager dataManager, SuspendContinuation continuation) {
        this.manager = dataManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MultiTopLiveDataManager@336e.fetchPlayFeed$1");
        this.result = obj;
        // The sign bit tells requestFeed that this call is a resume, so it runs from its saved
        // state and not from the start.
        this.suspendFlags |= Integer.MIN_VALUE;
        Object access$fetchPlayFeed = this.manager.requestFeed(0, null, this, null);
        TraceSection.end("MultiTopLiveDataManager@336e.fetchPlayFeed$1");
        return access$fetchPlayFeed;
    }
}
