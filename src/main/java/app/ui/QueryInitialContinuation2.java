/*
 * Continuation for a suspended OutreachFrequencyDbAdapter.queryInitial call. Each invokeSuspend
 * stores the resumed value and re-enters queryInitial inside a trace section, returning what that
 * call returns.
 */
package app.ui;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.frequency.repository.adapter.OutreachFrequencyDbAdapter",
        f = "OutreachFrequencyDbAdapter.kt",
        l = {28, 30},
        m = "queryInitial"
)
public final class QueryInitialContinuation2 extends SuspendContinuationImpl {

    public Object result;
    public int label;

    public final OutreachFrequencyDbAdapter repository;

    public QueryInitialContinuation2(
            OutreachFrequencyDbAdapter repository,
            CoroutineContinuation<? super QueryInitialContinuation2> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("OutreachFrequencyDbAdapter@8ed0.queryInitial$1");
        result = value;
        // The top bit marks this continuation as resumed, while the lower bits keep the state
        // label. For example, label 2 becomes 2 | 0x80000000.
        label |= Integer.MIN_VALUE;
        Object outcome = repository.queryInitial(null, this);
        TraceSection.end("OutreachFrequencyDbAdapter@8ed0.queryInitial$1");
        return outcome;
    }
}
