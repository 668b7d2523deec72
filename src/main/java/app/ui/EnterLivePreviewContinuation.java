/*
 * Keeps the suspended state of BillboardBeforeLiveHelper.onEnterLivePreview across its pauses: two
 * untyped spilled fields hold values needed after resuming, result takes the value it resumes with
 * and label stores the resume point.
 */
package app.ui;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardBeforeLiveHelper",
        f = "BillboardBeforeLiveHelper.kt",
        l = {18},
        m = "onEnterLivePreview")
public final class EnterLivePreviewContinuation extends ContinuationImpl {
    public Object spilledFirst;
    public Object spilledSecond;
    public Object result;
    public int label;
    public final BillboardBeforeLiveHelper helper;

    public EnterLivePreviewContinuation(BillboardBeforeLiveHelper helper, Continuation<? super EnterLivePreviewContinuation> completion) {
        super((Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BillboardBeforeLiveHelper@8753.onEnterLivePreview$1");
        this.result = value;
        // Setting the sign bit marks a resumption, and the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.onEnterLivePreview(null, null, this);
        TraceLogger.end("BillboardBeforeLiveHelper@8753.onEnterLivePreview$1");
        return outcome;
    }
}
