/*
 * Holds the paused state of EffectBillboardDisplayHelper.cancelBillboardInner, which may pause at
 * two points. Its fields hold the banner state, callback, effect service, flag holder and
 * billboard between pauses. On resumption invokeSuspend stores the resumed value, sets the high
 * bit of label and re-enters cancelBillboardInner.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugInfo(
   fileName = "EffectBillboardDisplayHelper.kt",
   lines = {185, 195},
   methodName = "cancelBillboardInner",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.EffectBillboardDisplayHelper"
)
public final class CancelBillboardInnerContinuation2 extends ContinuationImpl2 {

   public Object result;
   public BillboardBannerState bannerState;
   public Function1 callback;
   public BillboardEffectService effectService;
   public BooleanHolder holder;
   public Object billboard;
   public int label;
   public final EffectBillboardDisplayHelper helper;


   public CancelBillboardInnerContinuation2(EffectBillboardDisplayHelper helper, Continuation completion) {
      super(completion);
      this.helper = helper;
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("EffectBillboardDisplayHelper@c417.cancelBillboardInner$1");
      // The resumed value is stored in billboard, not in result, so anything that reads this frame
      // after a resume has to look in billboard.
      this.billboard = result;
      // flags the call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      // The three nulls are arguments that the re-entered method takes from this frame instead.
      Object outcome = this.helper.cancelBillboardInner(null, null, null, this);
      TraceSection.end("EffectBillboardDisplayHelper@c417.cancelBillboardInner$1");
      return outcome;
   }
}
