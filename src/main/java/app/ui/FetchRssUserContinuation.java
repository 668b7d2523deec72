/*
 * Continuation for RssRepoImpl.fetchRssUser: when resumed it stores the incoming result, flags
 * label and re-enters fetchRssUser with itself, between trace begin and end markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.rss.repo.RssRepoImpl", f = "RssRepo.kt", l = {57}, m = "fetchRssUser")
public final class FetchRssUserContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final RssRepoImpl repo;

    public FetchRssUserContinuation(RssRepoImpl rssRepoImpl, Continuation<? super FetchRssUserContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = rssRepoImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RssRepoImpl@e91c.fetchRssUser$1");
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that marks this
        // call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object fetchRssUser = this.repo.fetchRssUser(this);
        TraceLogger.end("RssRepoImpl@e91c.fetchRssUser$1");
        return fetchRssUser;
    }
}
