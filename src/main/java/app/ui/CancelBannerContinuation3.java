/*
 * Holds the paused state of EffectBillboardDisplayHelper.cancelBanner, a suspend method that may
 * pause at two points. rootData and callback keep its arguments across a pause. On resumption
 * invokeSuspend records the resumed value, sets the high bit of label and calls cancelBanner again
 * with this object, inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.model.EffectRootData;

@DebugInfo(
   fileName = "EffectBillboardDisplayHelper.kt",
   lines = {335, 343},
   methodName = "cancelBanner",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.EffectBillboardDisplayHelper"
)
public final class CancelBannerContinuation3 extends ContinuationImpl2 {

   // These two fields stand in for cancelBanner's parameters while it is paused, so the
   // re-entering call can pass nulls for them.
   public EffectRootData rootData;
   public BillboardResultCallback callback;
   public Object result;
   public int label;
   public final EffectBillboardDisplayHelper helper;


   public CancelBannerContinuation3(EffectBillboardDisplayHelper helper, Continuation completion) {
      super(completion);
      this.helper = helper;
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("EffectBillboardDisplayHelper@c417.cancelBanner$1");
      this.result = result;
      // flags the call as a resumption of the suspended method
      this.label |= Integer.MIN_VALUE;
      // Both arguments are null on purpose: the resumed call restores them from rootData and
      // callback.
      Object outcome = this.helper.cancelBanner(null, null, this);
      TraceSection.end("EffectBillboardDisplayHelper@c417.cancelBanner$1");
      return outcome;
   }
}
