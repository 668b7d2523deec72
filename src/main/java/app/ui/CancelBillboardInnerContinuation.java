/*
 * Frame for the suspending cancelBillboardInner helper of BillboardEffectHelper. It stores a
 * result callback, a boolean holder, a service, a billboard result and an untyped local across
 * that helper's suspension points. On resumption it records the delivered value, flags a resume
 * and re-enters the helper with three null arguments and itself.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.SeaLiveEffectBillboardDisplayHelper", f = "SeaLiveEffectBillboardDisplayHelper.kt", l = {194, 204}, m = "cancelBillboardInner")
public final class CancelBillboardInnerContinuation extends SuspendContinuationImpl {
    public Function1 L$0;
    public BooleanHolder L$1;
    public Object L$2;
    public BillboardEffectService L$6;
    public BillboardResult L$7;
    // Holds the resumed value so that the helper can read it after re-entry.
    public Object result;
    public int label;
    public final BillboardEffectHelper this$0;

    public CancelBillboardInnerContinuation(BillboardEffectHelper billboardEffectHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = billboardEffectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.cancelBillboardInner$1");
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended helper
        this.label |= Integer.MIN_VALUE;
        // The nulls only fill the parameter list; the frame passed last is what links this call to
        // the earlier run.
        Object cancelBillboardInner = this.this$0.cancelBillboardInner(null, null, null, this);
        TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.cancelBillboardInner$1");
        return cancelBillboardInner;
    }
}
