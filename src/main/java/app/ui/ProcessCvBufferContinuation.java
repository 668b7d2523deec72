/*
 * Continuation for processCvBuffer. Resuming it saves the value in result, sets the sign bit of
 * label and re-enters strategy.promoteCvToLlm with this object as the sole argument, wrapped in a
 * trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy", f = "BaseClusterStrategy.kt", l = {1063}, m = "processCvBuffer")
public final class ProcessCvBufferContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    // Typed as LlmSlotPool but not assigned in this class, so it is null until something outside
    // sets it.
    public LlmSlotPool savedQueue;

    public final ClusterStrategy strategy;

    public ProcessCvBufferContinuation(ClusterStrategy strategy, Continuation<? super ProcessCvBufferContinuation> ks) {
        super((Continuation) ks);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("BaseClusterStrategy@860d.processCvBuffer$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = strategy.promoteCvToLlm(this);
        TraceSection.end("BaseClusterStrategy@860d.processCvBuffer$1");
        return result;
    }
}
