/*
 * Resume state for FriendsV3DBSource.getDBUserFeeds. Each resume stores the result in L$0, flags
 * label and calls getDBUserFeeds again with a null first argument and this continuation.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3DBSource", f = "FriendsV3DBSource.kt", l = {236, 108, 118}, m = "getDBUserFeeds")
public final class FriendsV3GetDbUserFeedsContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    // Fields for values the re-entered method can keep between its suspension points; L$2 is typed
    // as UserFeedsState.
    public UserFeedsState L$2;
    public int label;
    public final FriendsV3DBSource this$0;

    public FriendsV3GetDbUserFeedsContinuation(FriendsV3DBSource source, Continuation<? super FriendsV3GetDbUserFeedsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("FriendsV3DBSource@5913.getDBUserFeeds$1");
        this.L$0 = obj;
        this.label |= Integer.MIN_VALUE;
        Object objGetDBUserFeeds = this.this$0.getDBUserFeeds(null, this);
        TraceLogger.end("FriendsV3DBSource@5913.getDBUserFeeds$1");
        return objGetDBUserFeeds;
    }
}
