/*
 * Continuation for prefetching a pinned-topic feed through the topic-feed repository. It has a
 * long slot and a params slot for state kept across a suspension. On resume it sets the sign bit
 * of stateFlags and calls prefetchPinTopicFeed again with itself as continuation, returning that
 * result inside a trace span.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.explore.lynx.ExploreLynxExploreInsertController",
        f = "ExploreLynxExploreInsertController.kt", l = {179}, m = "prefetchPinTopicFeed")
public final class PrefetchPinTopicFeedContinuation extends SuspendContinuationImpl {
    public long savedLong;
    public PinTopicFeedParams savedParams;
    public final ExploreTopicFeedRepository owner;
    public Object savedResult;
    public int stateFlags;

    public PrefetchPinTopicFeedContinuation(ExploreTopicFeedRepository owner,
                                            Continuation<? super PrefetchPinTopicFeedContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("ExploreLynxExploreInsertController@cae5.prefetchPinTopicFeed$1");
        this.savedResult = result;
        // Only bit 31 is set; e.g. 5 becomes 0x80000005.
        this.stateFlags |= Integer.MIN_VALUE;
        // Zero and nulls fill the ordinary parameters; the callee gets its state from this object.
        Object res = owner.prefetchPinTopicFeed(0L, null, null, this);
        TraceLogger.end("ExploreLynxExploreInsertController@cae5.prefetchPinTopicFeed$1");
        return res;
    }
}
