/*
 * Continuation object for the suspending fetchHangoutTabTopLive. Its fields keep the cache key,
 * mutex, start time, tab list and result across suspension points. Resuming the continuation
 * re-enters that function with this object.
 */
package app.ui;

@CoroutineTrace(c = "com.ss.android.ugc.aweme.toplive.util.multi.MultiTopLiveDataManagerV2", f = "MultiTopLiveDataManagerV2.kt", l = {513, 244, 523, 523, 523, 259}, m = "fetchHangoutTabTopLive")
public final class FetchHangoutTabContinuation extends SuspendContinuationImpl {
    public Object cacheKey;
    public SyncLock mutex;
    public Object result;
    public long startTime;
    public Object tabList;
    public int suspendFlags;
    public final MultiTopLiveDataManager manager;

    public FetchHangoutTabContinuation(MultiTopLiveDataManager multiTopLiveDataManager, SuspendContinuation continuation) {
        this.manager = multiTopLiveDataManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MultiTopLiveDataManagerV2@19bb.fetchHangoutTabTopLive$1");
        this.result = obj;
        // Setting the sign bit marks the call as a resume, so the suspend function continues from
        // its saved label instead of starting over.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The first argument is null; the saved state travels in this continuation.
        Object fetchHangoutTabTopLive = this.manager.fetchHangoutTabTopLive(null, this);
        TraceSection.end("MultiTopLiveDataManagerV2@19bb.fetchHangoutTabTopLive$1");
        return fetchHangoutTabTopLive;
    }
}
