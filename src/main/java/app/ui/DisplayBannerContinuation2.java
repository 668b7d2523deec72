/*
 * Holds the paused state of EffectBillboardDisplayHelper.displayBanner, which may pause at two
 * points. rootData, state, callback and effect keep its inputs and the effect it got while it
 * waits. On resumption invokeSuspend saves the resumed value, sets the high bit of label and calls
 * displayBanner again with this frame.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData;

@DebugInfo(
   fileName = "EffectBillboardDisplayHelper.kt",
   lines = {303, 311},
   methodName = "displayBanner",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.EffectBillboardDisplayHelper"
)
public final class DisplayBannerContinuation2 extends ContinuationImpl2 {

   public EffectRootData rootData;
   public Object state;
   public BillboardResultCallback callback;
   // effect keeps a value obtained inside displayBanner so that it is still there after the second
   // pause.
   public Object effect;
   public Object result;
   public int label;
   public final EffectBillboardDisplayHelper helper;


   public DisplayBannerContinuation2(EffectBillboardDisplayHelper helper, Continuation completion) {
      super(completion);
      this.helper = helper;
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("EffectBillboardDisplayHelper@c417.displayBanner$1");
      this.result = result;
      // flags the call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      // The four nulls are inputs that the resumed call reads back from the fields above.
      Object outcome = this.helper.displayBanner(null, null, null, null, this);
      TraceSection.end("EffectBillboardDisplayHelper@c417.displayBanner$1");
      return outcome;
   }
}
