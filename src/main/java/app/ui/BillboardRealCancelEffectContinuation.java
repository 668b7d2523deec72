/*
 * Holds the paused state of BillboardBannerEffectHelper.realCancelEffect as a Kotlin coroutine
 * continuation. When the coroutine resumes, invokeSuspend saves the value it resumed with, sets
 * the resumption bit in labelBits and calls realCancelEffect again with this object, inside a
 * matching trace section.
 */
package app.ui;

@DebugInfo(
   fileName = "BillboardBannerEffectHelper.kt",
   lines = {94},
   methodName = "realCancelEffect",
   className = "com.ss.android.ugc.aweme.influencer.ecommercelive.us.billboard.utils.BillboardBannerEffectHelper"
)
public final class BillboardRealCancelEffectContinuation extends ContinuationImpl2 {

   public Object result;
   public int labelBits;
   public final BillboardBannerEffectHelper outer;


   public BillboardRealCancelEffectContinuation(BillboardBannerEffectHelper outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   public final Object invokeSuspend(Object result) {
      TraceSection.begin("BillboardBannerEffectHelper@9438.realCancelEffect$1");
      this.result = result;
      // flags the call as a resumption of the suspended method
      this.labelBits |= Integer.MIN_VALUE;
      // The effect argument is null because, by Kotlin's resumption convention, a re-entered call
      // reads its inputs from this frame. Whatever comes back, including the suspended marker, is
      // returned as is.
      Object outcome = this.outer.realCancelEffect(null, this);
      TraceSection.end("BillboardBannerEffectHelper@9438.realCancelEffect$1");
      return outcome;
   }
}
