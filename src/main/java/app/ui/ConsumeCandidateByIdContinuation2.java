/*
 * Kotlin coroutine continuation for ClusterStrategy.consumeCandidateById. Each resume stores the
 * incoming value in savedId, sets the sign bit of label and calls the static method again with
 * owner, a null argument and this object, all inside a trace section. Apart from label and
 * savedId, invokeSuspend writes no field.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy", f = "BaseClusterStrategy.kt", l = {816}, m = "consumeCandidateById$suspendImpl")
public final class ConsumeCandidateByIdContinuation2 extends ContinuationImpl2 {
    public ClusterStrategy strategy;
    public ClusterResult2 savedCluster;
    public Object savedState;
    public Object savedId;
    public int label;

    public final ClusterStrategy owner;

    public ConsumeCandidateByIdContinuation2(ClusterStrategy owner, Continuation<? super ConsumeCandidateByIdContinuation2> ks) {
        super((Continuation) ks);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("BaseClusterStrategy@860d.consumeCandidateById$1");
        this.savedId = $result;
        this.label |= Integer.MIN_VALUE;
        // Whatever the re-entered call returns is passed back unchanged.
        Object result = ClusterStrategy.consumeCandidateById(owner, null, this);
        TraceSection.end("BaseClusterStrategy@860d.consumeCandidateById$1");
        return result;
    }
}
