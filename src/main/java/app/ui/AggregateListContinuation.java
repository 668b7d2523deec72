/*
 * Continuation for a suspending aggregate-list fetch. It keeps the repository and the value
 * delivered on resume, and sets the top bit of stateFlags. It then calls fetchInboxAggregate again
 * with itself as the last argument, so the callee can read that state. A trace span surrounds the
 * call.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.notification.aggnotice.repo.AggregateListRepository$operator$1",
        f = "AggregateListRepository.kt", l = {37}, m = "getAggregateList")
public final class AggregateListContinuation extends SuspendContinuationImpl {
    public final NotificationAggregateRepository repository;
    public Object savedResult;
    public int stateFlags;

    public AggregateListContinuation(NotificationAggregateRepository repository,
                                     Continuation<? super AggregateListContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AggregateListRepository@9823.operator$1$getAggregateList$1");
        this.savedResult = result;
        // OR with Integer.MIN_VALUE sets only bit 31 and leaves the other bits as they were, e.g.
        // 2 becomes 0x80000002.
        this.stateFlags |= Integer.MIN_VALUE;
        // Whatever the callee returns, including a suspension marker, is handed back unchanged
        // after the trace span closes.
        Object res = repository.fetchInboxAggregate(null, null, null, this);
        TraceLogger.end("AggregateListRepository@9823.operator$1$getAggregateList$1");
        return res;
    }
}
