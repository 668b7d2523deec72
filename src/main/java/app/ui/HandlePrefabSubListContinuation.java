/*
 * Suspension frame for PrefabPaginatedResProvider.handlePrefabSubList, keeping a
 * PrefabSubListRequest in L$0 and a PrefabPanelMonitor in L$1 across suspension; invokeSuspend
 * re-enters the method with itself inside a named trace section.
 */
package app.ui;

@_0myo(c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.PrefabPaginatedResProvider", f = "PrefabPaginatedResProvider.kt", l = {225, 236, 245}, m = "handlePrefabSubList")
public final class HandlePrefabSubListContinuation extends _03Yr {
    public PrefabSubListRequest L$0;
    public PrefabPanelMonitor L$1;
    public Object result;
    public int label;
    public final PrefabPaginatedResProvider this$0;

    public HandlePrefabSubListContinuation(PrefabPaginatedResProvider prefabPaginatedResProvider, _03KS<? super HandlePrefabSubListContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = prefabPaginatedResProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PrefabPaginatedResProvider@ac.handlePrefabSubList$1");
        this.result = obj;
        // The sign bit is set over the existing step, e.g. label 1 becomes 0x80000001.
        this.label |= 0x80000000;
        Object outcome = this.this$0.handlePrefabSubList(null, null, this);
        TraceLogger.end("PrefabPaginatedResProvider@ac.handlePrefabSubList$1");
        return outcome;
    }
}
