/*
 * Holds the paused state of EffectBillboardDisplayHelper.formatBillboardData, which has a single
 * suspension point. Only callback is kept across that pause. On resumption invokeSuspend saves the
 * resumed value, sets the high bit of label and re-enters formatBillboardData.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugInfo(
   fileName = "EffectBillboardDisplayHelper.kt",
   lines = {430},
   methodName = "formatBillboardData",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.EffectBillboardDisplayHelper"
)
public final class FormatBillboardDataContinuation2 extends ContinuationImpl2 {

   public Function1 callback;
   public Object result;
   public int label;
   public final EffectBillboardDisplayHelper helper;


   public FormatBillboardDataContinuation2(EffectBillboardDisplayHelper helper, Continuation completion) {
      super(completion);
      this.helper = helper;
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("EffectBillboardDisplayHelper@c417.formatBillboardData$1");
      this.result = result;
      // flags the call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      // The 0 and the nulls are placeholders: on a resumed call the method does not rely on its
      // parameters and continues from this frame.
      Object outcome = this.helper.formatBillboardData(null, 0, null, null, null, null, this);
      TraceSection.end("EffectBillboardDisplayHelper@c417.formatBillboardData$1");
      return outcome;
   }
}
