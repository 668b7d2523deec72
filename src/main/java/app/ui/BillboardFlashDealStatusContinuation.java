/*
 * Suspend continuation frame for the repository's getFlashDealTemplateStatus. It stores the
 * resumed result and the label. It then calls the repository again with two null arguments and
 * itself, so the status lookup continues after suspending.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardLiveStatusHelper", f = "BillboardLiveStatusHelper.kt", l = {115}, m = "getFlashDealTemplateStatus")
public final class BillboardFlashDealStatusContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final BillboardRepository repository;

    public BillboardFlashDealStatusContinuation(BillboardRepository billboardRepository, Continuation<? super BillboardFlashDealStatusContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = billboardRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BillboardLiveStatusHelper@7875.getFlashDealTemplateStatus$1");
        this.result = obj;
        // Marking label with the sign bit tells getFlashDealTemplateStatus this is a resume. It
        // takes its state from this frame rather than from the null arguments.
        this.label |= Integer.MIN_VALUE;
        Object flashDealTemplateStatus = this.repository.getFlashDealTemplateStatus(null, null, this);
        TraceLogger.end("BillboardLiveStatusHelper@7875.getFlashDealTemplateStatus$1");
        return flashDealTemplateStatus;
    }
}
