/*
 * Continuation for RssRepoImpl.fetchRssFeed: when resumed it stores the incoming result, flags
 * label and re-enters fetchRssFeed with itself, between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.rss.repo.RssRepoImpl", f = "RssRepo.kt", l = {33}, m = "fetchRssFeed")
public final class FetchRssFeedContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final RssRepoImpl repo;

    public FetchRssFeedContinuation(RssRepoImpl rssRepoImpl, Continuation<? super FetchRssFeedContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = rssRepoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RssRepoImpl@e91c.fetchRssFeed$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object fetchRssFeed = this.repo.fetchRssFeed(null, null, null, this);
        TraceLogger.end("RssRepoImpl@e91c.fetchRssFeed$1");
        return fetchRssFeed;
    }
}
