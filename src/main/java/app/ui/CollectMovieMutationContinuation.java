/*
 * Holds the suspended state of CollectMovieMutation.operate. When resumed, it records the incoming
 * result and re-enters operate with itself as the continuation, between trace begin and end calls.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(f = "CollectMovieMutation.kt", l = 17, m = "operate", c = "com.ss.android.ugc.aweme.topic.movie.detail.api.CollectMovieMutation")
public final class CollectMovieMutationContinuation extends _03Yr {
    public Object result;
    public int label;
    public final CollectMovieMutation mutation;

    public CollectMovieMutationContinuation(CollectMovieMutation collectMovieMutation, _03KS<? super CollectMovieMutationContinuation> continuation) {
        super(continuation);
        this.mutation = collectMovieMutation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CollectMovieMutation@aeaf.operate$1");
        this.result = obj;
        // Sets the sign bit of label, which under the Kotlin suspend convention marks the re-entry
        // as a resumption and not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object operate = this.mutation.operate(null, this);
        TraceLogger.end("CollectMovieMutation@aeaf.operate$1");
        return operate;
    }
}
