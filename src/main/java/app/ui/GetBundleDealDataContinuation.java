/*
 * Keeps the state of a suspended getBundleDealData call and restarts it on resume. The outcome
 * goes into result, the label gains its sign bit, and getBundleDealData runs again on the stored
 * repository inside a trace section.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = 672, m = "getBundleDealData")
public final class GetBundleDealDataContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   /**
    * Set once by the constructor; every resume targets this repository.
    */
   public final PdpRepository companion;

   public GetBundleDealDataContinuation(PdpRepository companion, CoroutineContinuation<? super GetBundleDealDataContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.getBundleDealData$1");
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      outcome = this.companion.getBundleDealData(null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.getBundleDealData$1");
      return outcome;
   }
}
