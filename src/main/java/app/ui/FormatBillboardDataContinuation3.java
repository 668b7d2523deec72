/*
 * Keeps the suspended state of BillboardPCDisplayHelper.formatBillboardData across its pauses:
 * callback holds the Function1 needed after resuming, result takes the value it resumes with and
 * label stores the resume point.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardPCDisplayHelper",
        f = "BillboardPCDisplayHelper.kt",
        l = {304, 318},
        m = "formatBillboardData")
public final class FormatBillboardDataContinuation3 extends ContinuationImpl {
     public Function1 callback;
     public Object result;
     public int label;
     public final BillboardPCDisplayHelper helper;

    public FormatBillboardDataContinuation3(BillboardPCDisplayHelper helper, Continuation<? super FormatBillboardDataContinuation3> completion) {
        super((Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BillboardPCDisplayHelper@3037.formatBillboardData$1");
        this.result = value;
        // Setting the sign bit marks a resumption, while the lower bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        // Placeholder arguments are passed because the method reads its state from this object.
        Object outcome = this.helper.formatBillboardData(null, null, 0, null, false, null, null, this);
        TraceLogger.end("BillboardPCDisplayHelper@3037.formatBillboardData$1");
        return outcome;
    }
}
