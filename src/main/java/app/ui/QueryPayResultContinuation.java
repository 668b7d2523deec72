/*
 * Holds the resume state for a payment-result query: result keeps the value the query was resumed
 * with, label carries the state, and apiClient is the client whose queryPayResult is called again.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi$Companion",
   f = "PaymentApi.kt",
   l = {283},
   m = "queryPayResult$ecommerce_transaction_release"
)
public final class QueryPayResultContinuation extends ContinuationImpl2 {
   public Object result;
   public int label;
   public final ApiClientFactory2 apiClient;

   public QueryPayResultContinuation(ApiClientFactory2 apiClient, Continuation<? super QueryPayResultContinuation> continuation) {
      super((Continuation) continuation);
      this.apiClient = apiClient;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("PaymentApi$Companion@725.queryPayResult$1");
      this.result = result;
      // Sets the sign bit of label, so 1 becomes 0x80000001, before this object is passed back
      // into queryPayResult as its continuation.
      this.label |= Integer.MIN_VALUE;
      Object queryResult = this.apiClient.queryPayResult(null, this);
      TraceSection.end("PaymentApi$Companion@725.queryPayResult$1");
      return queryResult;
   }
}
