/*
 * Continuation state object for a suspend call on cacheManager. Each resume stores the delivered
 * value in savedResult and sets the sign bit of labelBits. It then re-enters
 * cacheManager.fetchLandingShopTab with this object as continuation and returns whatever that call
 * returns.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.landing.LandMallProtocol$Companion", f = "LandMallProtocol.kt", l = { 181, 182 }, m = "awaitLandingGet")
public final class AwaitLandingGetContinuation extends SuspendContinuationImpl {
   public Object savedState;
   public Object savedResult;
   public final LandingCacheManager cacheManager;
   public int labelBits;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LandMallProtocol$Companion@47b7.awaitLandingGet$1");
      this.savedResult = result;
      // OR-ing in Integer.MIN_VALUE changes only the top bit, so the low bits of the label survive
      // the resume.
      this.labelBits |= Integer.MIN_VALUE;
      Object next = this.cacheManager.fetchLandingShopTab((SuspendContinuation) this);
      TraceLogger.end("LandMallProtocol$Companion@47b7.awaitLandingGet$1");
      return next;
   }

   public AwaitLandingGetContinuation(LandingCacheManager cacheManager, SuspendContinuation<? super AwaitLandingGetContinuation> continuation) {
      super((SuspendContinuation) continuation);
      this.cacheManager = cacheManager;
   }
}
