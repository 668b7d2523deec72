/*
 * Frame used when resuming the displayBillboardInner suspension of BillboardEffectHelper, which
 * has three suspension points. It keeps a service, root data, a LiveEffect, a no-argument and a
 * one-argument function, a boolean and untyped locals. On resumption it records the delivered
 * value, sets the resume flag and re-enters applyImageBillboard with itself.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.model.SeaLiveEffectRootData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.sea.billboard.SeaLiveEffectBillboardDisplayHelper", f = "SeaLiveEffectBillboardDisplayHelper.kt", l = {547, 555, 564}, m = "displayBillboardInner")
public final class DisplayBillboardInnerContinuation extends SuspendContinuationImpl {
    public BillboardEffectService L$0;
    public SeaLiveEffectRootData L$1;
    public Object L$2;
    public Object L$3;
    public Object L$7;
    public LiveEffect L$4;
    public Function0 L$5;
    public Function1 L$6;
    // The only primitive saved across suspension; it is stored apart from the object slots.
    public boolean Z$0;
    public Object result;
    public int label;
    public final BillboardEffectHelper this$0;

    public DisplayBillboardInnerContinuation(BillboardEffectHelper billboardEffectHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = billboardEffectHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaLiveEffectBillboardDisplayHelper@d078.displayBillboardInner$1");
        this.result = obj;
        // sign bit marks this call as a resumption of the suspended helper
        this.label |= Integer.MIN_VALUE;
        // Call shape: four nulls, false, two nulls, then this frame, filling every parameter of
        // the helper.
        Object applyImageBillboard = this.this$0.applyImageBillboard(null, null, null, null, false, null, null, this);
        TraceLogger.end("SeaLiveEffectBillboardDisplayHelper@d078.displayBillboardInner$1");
        return applyImageBillboard;
    }
}
