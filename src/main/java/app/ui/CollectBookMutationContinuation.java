/*
 * Holds the suspended state of CollectBookMutation.operate. When resumed, it stores the incoming
 * result and calls operate again with itself as the continuation. The call sits inside a named
 * trace section.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(f = "CollectBookMutation.kt", l = 15, m = "operate", c = "com.ss.android.ugc.aweme.topic.book.detail.api.CollectBookMutation")
public final class CollectBookMutationContinuation extends _03Yr {
    public Object result;
    public int label;
    public final CollectBookMutation mutation;

    public CollectBookMutationContinuation(CollectBookMutation collectBookMutation, _03KS<? super CollectBookMutationContinuation> continuation) {
        super(continuation);
        this.mutation = collectBookMutation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CollectBookMutation@b094.operate$1");
        this.result = obj;
        // Sets the sign bit of label. Under the Kotlin suspend convention, this tells operate that
        // it is being resumed with its own continuation and not called fresh.
        this.label |= Integer.MIN_VALUE;
        Object operate = this.mutation.operate(null, this);
        TraceLogger.end("CollectBookMutation@b094.operate$1");
        return operate;
    }
}
