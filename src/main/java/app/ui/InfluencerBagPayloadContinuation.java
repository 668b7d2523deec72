/*
 * Continuation object for the suspending InfluencerBagAssembleApiCompanion.requestGetDataPayload
 * call. invokeSuspend saves the resumed value and calls requestGetDataPayload again with itself as
 * continuation, between trace markers, returning that call's outcome.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.creator.api.InfluencerBagAssembleApi$Companion", f = "InfluencerBagAssembleApi.kt", l = 67, m = "requestGetDataPayload")
public final class InfluencerBagPayloadContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final InfluencerBagAssembleApiCompanion companion;

   public InfluencerBagPayloadContinuation(InfluencerBagAssembleApiCompanion companion, CoroutineContinuation<? super InfluencerBagPayloadContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("InfluencerBagAssembleApi$Companion@fd09.requestGetDataPayload$1");
      this.result = value;
      // Setting the sign bit of label is the Kotlin convention marking that this continuation is
      // resuming, not starting a new call.
      this.label |= -2147483648;
      // The outcome can be the coroutine suspension marker if the call suspends again.
      Object outcome = this.companion.requestGetDataPayload(0, null, null, null, this);
      TraceLogger.end("InfluencerBagAssembleApi$Companion@fd09.requestGetDataPayload$1");
      return outcome;
   }
}
