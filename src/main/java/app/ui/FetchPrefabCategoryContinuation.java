/*
 * Suspension frame for PrefabPaginatedResProvider.fetchPrefabCategory: L$0 and L$1 keep values
 * across suspension, and invokeSuspend re-enters that method with this frame inside a named trace
 * section.
 */
package app.ui;

@_0myo(c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.PrefabPaginatedResProvider", f = "PrefabPaginatedResProvider.kt", l = {55, 66, 76}, m = "fetchPrefabCategory")
public final class FetchPrefabCategoryContinuation extends _03Yr {
    public Object L$0;
    public PrefabPanelMonitor L$1;
    public Object result;
    public int label;
    public final PrefabPaginatedResProvider this$0;

    public FetchPrefabCategoryContinuation(PrefabPaginatedResProvider prefabPaginatedResProvider, _03KS<? super FetchPrefabCategoryContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = prefabPaginatedResProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PrefabPaginatedResProvider@ac.fetchPrefabCategory$1");
        // result holds the value this frame was resumed with.
        this.result = obj;
        // OR-ing in the sign bit keeps the saved step in the low bits, e.g. label 2 becomes
        // 0x80000002.
        this.label |= 0x80000000;
        Object outcome = this.this$0.fetchPrefabCategory(null, null, this);
        TraceLogger.end("PrefabPaginatedResProvider@ac.fetchPrefabCategory$1");
        return outcome;
    }
}
