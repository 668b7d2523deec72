/*
 * Coroutine step that turns an order status response into a result state. It first marks the
 * shared resultState as pending. Then, only for a successful call with a successful body whose
 * data is non-null and not INIT, it writes success for SUCCESS and fail otherwise. On fail it
 * copies the body's error text and code into the shared boxes, with empty strings for null. Every
 * other outcome stays pending, which QueryStatusFailContinuation answers by querying again.
 */
package app.ui;

import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.OrderStatus;
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.QueryResponse;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.pipo.cashier.common.pay.utils.QueryStatusManager$doQuery$2$1$1", f = "QueryStatusManager.kt", l = {  }, m = "invokeSuspend")
public final class QueryStatusUpdateContinuation extends SuspendLambdaBase implements Function2 {
   public final IntHolder resultState;
   public final int pendingState;
   public final ApiResult<BaseResponse<QueryResponse>> response;
   public final int successState;
   public final int failState;
   public final ValueBox<String> errorMessage;
   public final ValueBox<String> errorCode;

   public QueryStatusUpdateContinuation(IntHolder resultState, int pendingState, ApiResult<BaseResponse<QueryResponse>> response, int successState, int failState, ValueBox<String> errorMessage, ValueBox<String> errorCode, CoroutineContinuation<? super QueryStatusUpdateContinuation> completion) {
      super(2, (CoroutineContinuation) completion);
      this.resultState = resultState;
      this.pendingState = pendingState;
      this.response = response;
      this.successState = successState;
      this.failState = failState;
      this.errorMessage = errorMessage;
      this.errorCode = errorCode;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("QueryStatusManager@726c.doQuery$2$1$1");
      CoroutineMarkers.getSuspended();
      ResultUtils.throwOnFailure(result);
      // Pending is written first, so a failed request, an unsuccessful body or null data all end
      // as pending rather than keeping an earlier value.
      this.resultState.element = this.pendingState;
      // Both transport and body must report success; body must be non-null whenever isSuccessful
      // is true, since it is dereferenced only in that case.
      if (this.response.isSuccessful() && this.response.body.isSuccess()) {
         BaseResponse body = this.response.body;
         QueryResponse data = (QueryResponse) body.data;
         // an INIT order is still pending, so the state is left as it is
         if (data != null && data.status != OrderStatus.INIT) {
            QueryResponse latestData = (QueryResponse) body.data;
            // Any status other than SUCCESS and INIT counts as fail.
            if (latestData != null && latestData.status == OrderStatus.SUCCESS) {
               this.resultState.element = this.successState;
            } else {
               this.resultState.element = this.failState;
               String errorContent = body.errorContent;
               // Null error text or code becomes an empty string, so a later step can call length
               // on it without a null check.
               this.errorMessage.element = errorContent == null ? "" : errorContent;
               String code = body.errorCode;
               this.errorCode.element = code != null ? code : "";
            }
         }
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("QueryStatusManager@726c.doQuery$2$1$1");
      return unit;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      // The copy holds the same holders by reference, so each run writes the shared state; unlike
      // QueryStatusFailContinuation, it keeps no scope value.
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new QueryStatusUpdateContinuation(this.resultState, this.pendingState, this.response, this.successState, this.failState, this.errorMessage, this.errorCode, (CoroutineContinuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs a fresh copy immediately with Unit as the resumed value.
      return ((QueryStatusUpdateContinuation)this.create(scope, (CoroutineContinuation)completion)).invokeSuspend(Unit.INSTANCE);
   }
}
