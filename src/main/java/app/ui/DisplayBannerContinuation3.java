/*
 * Keeps the suspended state of BillboardPCDisplayHelper.displayBanner across its pauses: rootData
 * and spilledFirst hold values needed after resuming, result takes the value it resumes with and
 * label stores the resume point.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardPCDisplayHelper",
        f = "BillboardPCDisplayHelper.kt",
        l = {216, 224},
        m = "displayBanner")
public final class DisplayBannerContinuation3 extends ContinuationImpl {
     public RootData rootData;
     public Object spilledFirst;
     public Object result;
     public int label;
     public final BillboardPCDisplayHelper helper;

    public DisplayBannerContinuation3(BillboardPCDisplayHelper helper, Continuation<? super DisplayBannerContinuation3> completion) {
        super((Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BillboardPCDisplayHelper@3037.displayBanner$1");

        this.result = value;
        // Setting the sign bit marks a resumption, while the lower bits of label keep the resume
        // point.
        this.label |= Integer.MIN_VALUE;
        // Null arguments are enough here because the state comes from this object.
        Object outcome = this.helper.displayBanner(null, null, this);

        TraceLogger.end("BillboardPCDisplayHelper@3037.displayBanner$1");
        return outcome;
    }
}
