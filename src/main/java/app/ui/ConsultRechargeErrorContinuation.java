/*
 * Coroutine body that reports a failed recharge consult to RechargeViewmodel with status ERROR,
 * passing along any consult result the server still returned. invoke builds a fresh copy through
 * create and runs invokeSuspend with Unit. That run traces the work, rethrows a failed input
 * result, and calls handleResult once without suspending.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.RechargeViewmodel;
import com.bytedance.pipo.ttpay.recharge.network.ConsultResponse;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

import coroutines.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.bytedance.pipo.ttpay.recharge.RechargeViewmodel$consultRecharge$2$1$3",
   f = "RechargeViewmodel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ConsultRechargeErrorContinuation extends SuspendLambda implements Function2 {
   public final RechargeViewmodel viewmodel;
   public final ApiResponse<BaseResponse<ConsultResponse>> result;

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ContinuationImpl)(Object)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceSection.begin("RechargeViewmodel@cc63.consultRecharge$2$1$3");
      CoroutineSingletons.getCoroutineSuspended();
      // If the resumed value is a failure result it is rethrown here, so handleResult is never
      // reached.
      ResultUtils.throwOnFailure(value);
      RechargeViewmodel model = this.viewmodel;
      LoadingStatus3 status = LoadingStatus3.ERROR;
      ConsultResultCompanion companion = ConsultResult.Companion;
      ApiResponse<BaseResponse<ConsultResponse>> apiResponse = this.result;
      BaseResponse response;
      ConsultResponse data;
      String consultResult;
      // Any of result, body or data may be null; a null anywhere along the chain yields a null
      // consult result string instead of throwing.
      if (apiResponse != null && (response = (BaseResponse)apiResponse.body) != null && (data = (ConsultResponse)response.data) != null) {
         consultResult = data.getConsultResult();
      } else {
         consultResult = null;
      }

      companion.getClass();
      // The possibly null string goes through parseResult before handleResult receives it together
      // with ERROR.
      model.handleResult(status, ConsultResultCompanion.parseResult(consultResult));
      Unit unit = Unit.INSTANCE;
      TraceSection.end("RechargeViewmodel@cc63.consultRecharge$2$1$3");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
      // Copies the captured viewmodel and result into a new instance bound to the given
      // completion, so each invocation runs on its own object.
      return (Continuation<Unit>)(Continuation)(new ConsultRechargeErrorContinuation(this.viewmodel, this.result, (Continuation)completion));
   }

   public ConsultRechargeErrorContinuation(RechargeViewmodel viewmodel, ApiResponse<BaseResponse<ConsultResponse>> result, Continuation<? super ConsultRechargeErrorContinuation> completion) {
      super(2, (Continuation)completion);
      this.viewmodel = viewmodel;
      this.result = result;
   }
}
