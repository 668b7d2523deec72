/*
 * Continuation for ClusterStrategy.initialize. On resume it records the value in result, sets the
 * sign bit of label and calls the static initialize again with owner, a null argument and itself,
 * inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy", f = "BaseClusterStrategy.kt", l = {212}, m = "initialize$suspendImpl")
public final class InitializeContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;

    public final ClusterStrategy owner;

    // Distinct from owner: the constructor does not assign this field, so it starts null.
    public ClusterStrategy strategy;

    public InitializeContinuation(ClusterStrategy owner, Continuation<? super InitializeContinuation> ks) {
        super((Continuation) ks);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("BaseClusterStrategy@860d.initialize$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = ClusterStrategy.initialize(owner, null, this);
        TraceSection.end("BaseClusterStrategy@860d.initialize$1");
        return result;
    }
}
