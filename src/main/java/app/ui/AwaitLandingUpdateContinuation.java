/*
 * Continuation state object whose resume records the delivered value and sets the sign bit of
 * labelBits. It then calls cacheManager.updateLanding with a first argument of 0 and itself as
 * continuation, returning that call's result.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.ug.landing.LandMallProtocol$Companion", f = "LandMallProtocol.kt", l = 192, m = "awaitLandingUpdate")
public final class AwaitLandingUpdateContinuation extends SuspendContinuationImpl {
   public Object savedResult;
   public final LandingCacheManager cacheManager;
   public int labelBits;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LandMallProtocol$Companion@47b7.awaitLandingUpdate$1");
      this.savedResult = result;
      this.labelBits |= Integer.MIN_VALUE;
      // The 0 is fixed here, so every resume re-enters updateLanding with the same first argument.
      Object next = this.cacheManager.updateLanding(0, (SuspendContinuation) this);
      TraceLogger.end("LandMallProtocol$Companion@47b7.awaitLandingUpdate$1");
      return next;
   }

   public AwaitLandingUpdateContinuation(LandingCacheManager cacheManager, SuspendContinuation<? super AwaitLandingUpdateContinuation> continuation) {
      super((SuspendContinuation) continuation);
      this.cacheManager = cacheManager;
   }
}
