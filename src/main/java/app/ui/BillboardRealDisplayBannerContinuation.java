/*
 * Holds the paused state of BillboardBannerEffectHelper.realDisplayBanner between its suspension
 * points. The public fields keep that method's inputs and locals alive while the coroutine is
 * paused. On resumption invokeSuspend saves the resumed value, sets the high bit of labelBits and
 * re-enters realDisplayBanner with this frame.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

@DebugInfo(
   fileName = "BillboardBannerEffectHelper.kt",
   lines = {36, 54},
   methodName = "realDisplayBanner",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.utils.BillboardBannerEffectHelper"
)
public final class BillboardRealDisplayBannerContinuation extends ContinuationImpl2 {

   // The fields from data through effectService keep their values only across a suspension, and
   // they are filled by realDisplayBanner, not by this class.
   public Object data;
   public Object rootData;
   public Object liveData;
   public Function1 callback;
   public Object effect;
   public BillboardEffectService effectService;
   public Object result;
   public int labelBits;
   public final BillboardBannerEffectHelper outer;


   public BillboardRealDisplayBannerContinuation(BillboardBannerEffectHelper outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("BillboardBannerEffectHelper@9438.realDisplayBanner$1");
      this.result = result;
      // flags the call as a resumption of the suspended method
      this.labelBits |= Integer.MIN_VALUE;
      // All six inputs are passed as null and read back from this frame; the outcome, which may be
      // the suspended marker, goes straight back to the caller.
      Object outcome = this.outer.realDisplayBanner(null, null, null, null, null, null, this);
      TraceSection.end("BillboardBannerEffectHelper@9438.realDisplayBanner$1");
      return outcome;
   }
}
