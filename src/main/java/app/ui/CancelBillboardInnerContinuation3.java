/*
 * Keeps the suspended state of BillboardPCDisplayHelper.cancelBillboardInner across its pauses:
 * session, callback and request hold typed values, spilledFirst holds an untyped one, result takes
 * the value it is resumed with and label stores the resume point.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardPCDisplayHelper",
        f = "BillboardPCDisplayHelper.kt",
        l = {112, 117},
        m = "cancelBillboardInner")
public final class CancelBillboardInnerContinuation3 extends ContinuationImpl {
     public Object spilledFirst;
     public EffectSession session;
     public Function1 callback;
     public EffectRequest request;
     public Object result;
     public int label;
     public final BillboardPCDisplayHelper helper;

    public CancelBillboardInnerContinuation3(BillboardPCDisplayHelper helper, Continuation<? super CancelBillboardInnerContinuation3> completion) {
        super((Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BillboardPCDisplayHelper@3037.cancelBillboardInner$1");
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // Placeholder null and false arguments are passed because the method resumes from the
        // state saved in this object.
        Object outcome = this.helper.cancelBillboardInner(null, false, null, null, this);
        TraceLogger.end("BillboardPCDisplayHelper@3037.cancelBillboardInner$1");
        return outcome;
    }
}
