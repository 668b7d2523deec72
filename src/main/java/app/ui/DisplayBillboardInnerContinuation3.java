/*
 * Keeps the suspended state of BillboardPCDisplayHelper.displayBillboardInner, a method with
 * several pause points, so it can resume where it stopped; invokeSuspend records the resumed value
 * and re-enters the method with this object.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

@DebugMetadata(
        c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.utils.BillboardPCDisplayHelper",
        f = "BillboardPCDisplayHelper.kt",
        l = {351, 362, 364, 368, 378},
        m = "displayBillboardInner")
public final class DisplayBillboardInnerContinuation3 extends ContinuationImpl {
     // The numbered spilled fields hold untyped values across pauses, session and effect hold the
     // typed ones, and flag and secondFlag hold two booleans.
     public Object spilledFirst;
     public Object spilledSecond;
     public Object spilledThird;
     public Object spilledFourth;
     public Object spilledFifth;
     public EffectSession session;
     public Object spilledSeventh;
     public Object spilledEighth;
     public LiveEffect effect;
     public Object spilledTenth;
     public boolean flag;
     public boolean secondFlag;
     public Object result;
     public int label;
     public final BillboardPCDisplayHelper helper;

    public DisplayBillboardInnerContinuation3(BillboardPCDisplayHelper helper, Continuation<? super DisplayBillboardInnerContinuation3> completion) {
        super((Continuation) completion);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("BillboardPCDisplayHelper@3037.displayBillboardInner$1");
        this.result = value;
        // The sign bit marks a resumption, leaving the resume point in the lower bits.
        this.label |= Integer.MIN_VALUE;
        // The nulls, zero and false passed here are placeholders, since the method's state comes
        // from the fields of this object.
        Object outcome = this.helper.displayBillboardInner(null, null, 0, null, null, null, false, null, null, this);
        TraceLogger.end("BillboardPCDisplayHelper@3037.displayBillboardInner$1");
        return outcome;
    }
}
