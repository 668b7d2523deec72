/*
 * Resumes a suspended getSkuInfo call. The outcome is saved to result, label gets its sign bit,
 * and getSkuInfo is re-entered on the stored repository with this object, wrapped in trace
 * markers.
 */
package app.ui;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.api.PdpApi$Companion", f = "PdpApi.kt", l = {711, 722}, m = "getSkuInfo")
public final class GetSkuInfoContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final PdpRepository companion;

   public GetSkuInfoContinuation(PdpRepository companion, CoroutineContinuation<? super GetSkuInfoContinuation> completion) {
      super(completion);
      this.companion = companion;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceLogger.begin("PdpApi$Companion@3fbe.getSkuInfo$1");
      this.result = outcome;
      // The sign bit is how getSkuInfo recognizes a resume of its own continuation.
      this.label |= Integer.MIN_VALUE;
      outcome = this.companion.getSkuInfo(null, this);
      TraceLogger.end("PdpApi$Companion@3fbe.getSkuInfo$1");
      return outcome;
   }
}
