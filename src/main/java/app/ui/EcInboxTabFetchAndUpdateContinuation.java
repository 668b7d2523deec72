/*
 * Resumption state for EcInboxTabConfigManager.fetchAndUpdate. invokeSuspend stores the incoming
 * result in L$0, marks label and calls fetchAndUpdate again with this object as its continuation,
 * between trace marks.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.util.EcInboxTabConfigManager", f = "EcInboxTabConfigManager.kt", l = 68, m = "fetchAndUpdate")
public final class EcInboxTabFetchAndUpdateContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final EcInboxTabConfigManager this$0;

    public EcInboxTabFetchAndUpdateContinuation(EcInboxTabConfigManager manager, Continuation<? super EcInboxTabFetchAndUpdateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("EcInboxTabConfigManager@7d36.fetchAndUpdate$1");
        this.L$0 = obj;
        // OR-ing in Integer.MIN_VALUE sets the sign bit and leaves the lower bits, which hold the
        // resume point, unchanged.
        this.label |= Integer.MIN_VALUE;
        Object objFetchAndUpdate = this.this$0.fetchAndUpdate(this);
        TraceLogger.end("EcInboxTabConfigManager@7d36.fetchAndUpdate$1");
        return objFetchAndUpdate;
    }
}
