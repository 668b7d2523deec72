/*
 * Continuation whose resume stores the incoming result and marks label. It then returns the value
 * of WorkBenchNoticeRepository.uploadAvatar, called with zeros, nulls and this object last, inside
 * a TraceLogger begin and end pair.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.inbox.workbench.repository.WorkBenchRepository$_operator$1", f = "WorkBenchRepository.kt", l = 109, m = "loadMore")
public final class LoadMoreContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final WorkBenchNoticeRepository repository;

    public LoadMoreContinuation(WorkBenchNoticeRepository repository, CoroutineContinuation<? super LoadMoreContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("WorkBenchRepository@a4d7._operator$1$loadMore$1");
        this.result = result;
        // From 0, label becomes 0x80000000, or Integer.MIN_VALUE. Repeated resumes leave it
        // unchanged.
        label |= 0x80000000;
        Object returnValue = repository.uploadAvatar(0L, 0, null, null, null, this);
        TraceLogger.end("WorkBenchRepository@a4d7._operator$1$loadMore$1");
        return returnValue;
    }
}
