/*
 * Continuation for ClusterStrategy.requestThemes. Each resume stores the incoming value in result,
 * sets the sign bit of label and calls the static requestThemes again with owner and this object,
 * inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autopick.component.strategy.BaseClusterStrategy", f = "BaseClusterStrategy.kt", l = {1111}, m = "requestThemes$suspendImpl")
public final class RequestThemesContinuation extends ContinuationImpl2 {
    public int label;
    public Object result;

    public final ClusterStrategy owner;

    // Unlike owner, this field is mutable and not set by the constructor, so it begins null.
    public ClusterStrategy strategy;

    public RequestThemesContinuation(ClusterStrategy owner, Continuation<? super RequestThemesContinuation> ks) {
        super((Continuation) ks);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("BaseClusterStrategy@860d.requestThemes$1");
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        Object result = ClusterStrategy.requestThemes(owner, this);
        TraceSection.end("BaseClusterStrategy@860d.requestThemes$1");
        return result;
    }
}
