/*
 * Holds the suspended state of a getPurchasePanel call so that call can be resumed.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.purchasepanel.service.PurchasePanelApi$Companion", f = "PurchasePanelApi.kt", l = 68, m = "getPurchasePanel")
public final class GetPurchasePanelContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final PurchasePanelHolder holder;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PurchasePanelApi$Companion@287c.getPurchasePanel$1");
        // Stores the value delivered on resume so the re-entered call can read it.
        this.result = $result;
        // OR-ing Integer.MIN_VALUE sets only the sign bit of label and keeps its lower bits; label
        // 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Re-enters getPurchasePanel with null arguments and this object as its continuation,
        // returning whatever that call returns.
        Object purchasePanel = this.holder.getPurchasePanel((String) null, (PanelScene) null, (Continuation<? super PurchasePanelData>) this);
        TraceLogger.end("PurchasePanelApi$Companion@287c.getPurchasePanel$1");
        return purchasePanel;
    }

    public GetPurchasePanelContinuation(PurchasePanelHolder purchasePanelHolder, Continuation<? super GetPurchasePanelContinuation> continuation) {
        super((Continuation) continuation);
        this.holder = purchasePanelHolder;
    }
}
