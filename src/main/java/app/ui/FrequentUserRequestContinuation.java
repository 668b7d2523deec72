/*
 * Holds the suspended state of the frequent-user server request made through
 * FollowingFrequentUserRepository.fetchFrequentUsers. Resuming it stores the incoming value in
 * result and calls fetchFrequentUsers again with this object as its continuation.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.feed.suggestfollowing.FollowingFrequentUserService", f = "FollowingFrequentUserService.kt", l = 83, m = "requestFrequentUserFromServer")
public final class FrequentUserRequestContinuation extends SuspendContinuationImpl {
    /**
     * Repository whose fetchFrequentUsers is re-entered on resume; fixed at construction.
     */
    public final FollowingFrequentUserRepository outer;
    public Object result;
    public FollowingFrequentUserRepository cachedRepo;
    public int label;

    public FrequentUserRequestContinuation(FollowingFrequentUserRepository repo, CoroutineContinuation<? super FrequentUserRequestContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.outer = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FollowingFrequentUserService@51da.requestFrequentUserFromServer$1");
        this.result = obj;
        // The sign bit is ORed into label before re-entry, and the lower bits keep their current
        // value.
        this.label |= Integer.MIN_VALUE;
        Object fetchResult = this.outer.fetchFrequentUsers(this);
        TraceLogger.end("FollowingFrequentUserService@51da.requestFrequentUserFromServer$1");
        return fetchResult;
    }
}
