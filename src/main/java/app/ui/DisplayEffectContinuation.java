/*
 * Holds the paused state of EffectBillboardDisplayHelper.displayEffect, which may pause at two
 * points. data, billboard, ecBillboard and effect keep its inputs and locals across a pause. On
 * resumption invokeSuspend stores the resumed value, sets the high bit of label and calls
 * displayEffect again with this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.us.billboard.model.ECBillboard;
import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData;

@DebugInfo(
   fileName = "EffectBillboardDisplayHelper.kt",
   lines = {678, 683},
   methodName = "displayEffect",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.EffectBillboardDisplayHelper"
)
public final class DisplayEffectContinuation extends ContinuationImpl2 {

   public Object result;
   public EffectRootData data;
   public Object billboard;
   public ECBillboard ecBillboard;
   public Object effect;
   public Object state;
   public int label;
   public final EffectBillboardDisplayHelper helper;


   public DisplayEffectContinuation(EffectBillboardDisplayHelper helper, Continuation completion) {
      super(completion);
      this.helper = helper;
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("EffectBillboardDisplayHelper@c417.displayEffect$1");
      // Here the resumed value goes into state rather than result, so code that reads this frame
      // after a resume must take it from state.
      this.state = result;
      // flags the call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      // The five nulls are arguments that the re-entered call restores from the fields above.
      Object outcome = this.helper.displayEffect(null, null, null, null, null, this);
      TraceSection.end("EffectBillboardDisplayHelper@c417.displayEffect$1");
      return outcome;
   }
}
