/*
 * Coroutine continuation for ActiveWatchGuideManager.fetchAndPickFeedData. On resume it stores the
 * incoming result, flags label and calls the suspend method again with itself, so that method can
 * continue from the state held here. The method's return value is passed straight back to the
 * caller.
 */
package app.ui;

import X._03KS;

/**
 * 协程续体 — LiveActiveWatchGuideManager.fetchAndPickFeedData。
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.live.LiveActiveWatchGuideManager", f = "LiveActiveWatchGuideManager.kt", l = 320, m = "fetchAndPickFeedData")
public final class FetchAndPickFeedDataContinuation extends SuspendContinuationImpl {

    public Object result;
    public int label;
    public final ActiveWatchGuideManager manager;

    public FetchAndPickFeedDataContinuation(ActiveWatchGuideManager manager,
            _03KS<? super FetchAndPickFeedDataContinuation> continuation) {
        super((_03KS) continuation);
        this.manager = manager;
    }

    @Override  /* invokeSuspend(java.lang.Object) */
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveActiveWatchGuideManager@7d0a.fetchAndPickFeedData$1");
        this.result = obj;
        // Setting the sign bit marks this as a resumption, so the suspend method reuses this
        // continuation and does not create a new one.
        this.label |= Integer.MIN_VALUE;
        Object fetch = this.manager.fetchAndPickFeedData(this);
        // Runs only when the call returns normally; a throw skips the trace end.
        TraceLogger.end("LiveActiveWatchGuideManager@7d0a.fetchAndPickFeedData$1");
        return fetch;
    }
}
