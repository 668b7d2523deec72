/*
 * Continuation for a suspended OutreachFrequencyDbAdapter.getCount call. invokeSuspend stores the
 * resumed value and re-enters getCount inside a trace section, returning whatever getCount
 * returns.
 */
package app.ui;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.frequency.repository.adapter.OutreachFrequencyDbAdapter",
        f = "OutreachFrequencyDbAdapter.kt",
        l = 37,
        m = "getCount"
)
public final class GetCountContinuation2 extends SuspendContinuationImpl {

    public Object result;
    public int label;

    public final OutreachFrequencyDbAdapter repository;

    public GetCountContinuation2(
            OutreachFrequencyDbAdapter repository,
            CoroutineContinuation<? super GetCountContinuation2> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("OutreachFrequencyDbAdapter@8ed0.getCount$1");
        result = value;
        // Setting the top bit flags this continuation as resumed, following the Kotlin
        // state-machine pattern. For example, label 1 becomes 1 | 0x80000000.
        label |= Integer.MIN_VALUE;
        Object outcome = repository.getCount(null, this);
        TraceSection.end("OutreachFrequencyDbAdapter@8ed0.getCount$1");
        return outcome;
    }
}
