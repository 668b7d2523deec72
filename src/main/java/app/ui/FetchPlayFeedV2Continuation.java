/*
 * Continuation for the suspending fetchPlayFeed of MultiTopLiveDataManager. Its fields keep the
 * cache key and time, the feed cache, the force-refresh flag, the mutex, the room and tab lists
 * and the start time across suspension points. On resume it re-enters fetchPlayFeed.
 */
package app.ui;

@CoroutineTrace(c = "com.ss.android.ugc.aweme.toplive.util.multi.MultiTopLiveDataManagerV2", f = "MultiTopLiveDataManagerV2.kt", l = {513, 114, 523, 523, 523, 134}, m = "fetchPlayFeed")
public final class FetchPlayFeedV2Continuation extends SuspendContinuationImpl {
    public Object cacheKey;
    public long cacheTime;
    public Object feedCache;
    public boolean forceRefresh;
    public SyncLock mutex;
    public Object result;
    public Object roomList;
    public long startTime;
    public Object tabItems;
    public int suspendFlags;
    public final MultiTopLiveDataManager manager;

    public FetchPlayFeedV2Continuation(MultiTopLiveDataManager multiTopLiveDataManager, SuspendContinuation continuation) {
        this.manager = multiTopLiveDataManager;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MultiTopLiveDataManagerV2@19bb.fetchPlayFeed$1");
        this.result = obj;
        // Setting the sign bit marks this as a resume, so fetchPlayFeed continues from its saved
        // label.
        this.suspendFlags |= Integer.MIN_VALUE;
        // The arguments other than this continuation are defaults; the saved values come from the
        // fields above.
        Object fetchPlayFeed = this.manager.fetchPlayFeed(0, null, this, null, false);
        TraceSection.end("MultiTopLiveDataManagerV2@19bb.fetchPlayFeed$1");
        return fetchPlayFeed;
    }
}
