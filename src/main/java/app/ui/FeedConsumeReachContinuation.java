/*
 * Holds the suspended state of a feedConsumeReach call so it can resume. The result field keeps
 * the value it resumed with and label tracks the step. invokeSuspend re-enters consumeVibeReach on
 * the stored VibeFeedApiImpl2, wrapped in TraceLogger begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.vibefeed.feed.repository.VibeFeedStatusRepository$operator$1", f = "VibeFeedStatusRepository.kt", l = 96, m = "feedConsumeReach")
public final class FeedConsumeReachContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final VibeFeedApiImpl2 repository;

    public FeedConsumeReachContinuation(VibeFeedApiImpl2 repository, Continuation<? super FeedConsumeReachContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("VibeFeedStatusRepository@5b78.operator$1$feedConsumeReach$1");
        this.result = result;
        // Sign bit flags the call as a resumption of this continuation
        label |= 0x80000000;
        // Only this object, passed last, carries the resumed state. The call's return value, which
        // may signal another suspension, is returned unchanged.
        Object returned = repository.consumeVibeReach(null, null, null, null, null, null, null, this);
        TraceLogger.end("VibeFeedStatusRepository@5b78.operator$1$feedConsumeReach$1");
        return returned;
    }
}
