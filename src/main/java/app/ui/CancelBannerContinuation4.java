/*
 * Keeps the suspended state of BillboardPCDisplayHelper.cancelBanner across its pauses: rootData
 * and banner hold values the method needs after resuming, result takes the value it is resumed
 * with, and label stores the resume point.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardPCDisplayHelper",
        f = "BillboardPCDisplayHelper.kt",
        l = {245, 253},
        m = "cancelBanner")
public final class CancelBannerContinuation4 extends ContinuationImpl {
    public RootData rootData;
    public BillboardBanner banner;
    public Object result;
    public int label;
    public final BillboardPCDisplayHelper helper;

    public CancelBannerContinuation4(BillboardPCDisplayHelper helper, Continuation<? super CancelBannerContinuation4> completion) {
        super((Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BillboardPCDisplayHelper@3037.cancelBanner$1");
        this.result = value;
        // The sign bit flags the coming call as a resumption, while the resume point stays in the
        // lower bits.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.helper.cancelBanner(null, this);
        TraceLogger.end("BillboardPCDisplayHelper@3037.cancelBanner$1");
        return outcome;
    }
}
