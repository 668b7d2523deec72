/*
 * Suspension frame for PrefabPaginatedResProvider.fetchPrefabSubList; unlike the category frame it
 * keeps no L$ fields, only the resume value and label.
 */
package app.ui;

@_0myo(c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.PrefabPaginatedResProvider", f = "PrefabPaginatedResProvider.kt", l = 97, m = "fetchPrefabSubList")
public final class FetchPrefabSubListContinuation extends _03Yr {
    public Object result;
    public int label;
    public final PrefabPaginatedResProvider this$0;

    public FetchPrefabSubListContinuation(PrefabPaginatedResProvider prefabPaginatedResProvider, _03KS<? super FetchPrefabSubListContinuation> continuation) {
        super((_03KS) continuation);
        this.this$0 = prefabPaginatedResProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PrefabPaginatedResProvider@ac.fetchPrefabSubList$1");
        this.result = obj;
        this.label |= 0x80000000;
        // Re-enters fetchPrefabSubList with null or zero for every argument but the last, which is
        // this frame.
        Object outcome = this.this$0.fetchPrefabSubList(null, null, 0, null, 0, null, this);
        TraceLogger.end("PrefabPaginatedResProvider@ac.fetchPrefabSubList$1");
        return outcome;
    }
}
