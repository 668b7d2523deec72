/*
 * Continuation behind loadFilteredAssetsForWindow. Resuming it keeps the value in result, sets the
 * sign bit of label and re-enters strategy.fetchPoolItems with a null argument, two zero longs and
 * this object, all inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy", f = "BaseClusterStrategy.kt", l = {655}, m = "loadFilteredAssetsForWindow")
public final class LoadFilteredAssetsContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;
    // Never written in this class, so its value stays at the long default of 0.
    public long windowStart;

    public final ClusterStrategy strategy;

    public LoadFilteredAssetsContinuation(ClusterStrategy strategy, Continuation<? super LoadFilteredAssetsContinuation> ks) {
        super((Continuation) ks);
        this.strategy = strategy;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("BaseClusterStrategy@860d.loadFilteredAssetsForWindow$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = strategy.fetchPoolItems(null, 0L, 0L, this);
        TraceSection.end("BaseClusterStrategy@860d.loadFilteredAssetsForWindow$1");
        return result;
    }
}
