/*
 * Coroutine continuation for cvScan. Resuming it stores the value in result, sets the sign bit of
 * label and re-enters strategy.enrichClusterItems with two null arguments and this object, between
 * the trace begin and end calls.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy", f = "BaseClusterStrategy.kt", l = {679}, m = "cvScan")
public final class CvScanContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    public ClusterResult3 savedResult;

    public final ClusterStrategy strategy;

    public CvScanContinuation(ClusterStrategy strategy, Continuation<? super CvScanContinuation> ks) {
        super((Continuation) ks);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("BaseClusterStrategy@860d.cvScan$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The re-entered call's return value is handed back unchanged after the trace closes.
        Object result = strategy.enrichClusterItems(null, null, this);
        TraceSection.end("BaseClusterStrategy@860d.cvScan$1");
        return result;
    }
}
