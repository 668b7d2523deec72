/*
 * Coroutine body that reports a successful recharge consult to RechargeViewmodel with status
 * SUCCESS and the parsed consult result. invoke makes a fresh instance through create and runs
 * invokeSuspend with Unit. That run traces the work, rethrows a failed input and calls
 * handleResult once.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.RechargeViewmodel;
import com.bytedance.pipo.ttpay.recharge.network.ConsultResponse;
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse;

import coroutines.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.bytedance.pipo.ttpay.recharge.RechargeViewmodel$consultRecharge$2$1$2",
   f = "RechargeViewmodel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ConsultRechargeSuccessContinuation extends SuspendLambda implements Function2 {
   public final RechargeViewmodel viewmodel;
   public final ApiResponse<BaseResponse<ConsultResponse>> result;

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ContinuationImpl)(Object)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceSection.begin("RechargeViewmodel@cc63.consultRecharge$2$1$2");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(value);
      RechargeViewmodel model = this.viewmodel;
      LoadingStatus3 status = LoadingStatus3.SUCCESS;
      ConsultResultCompanion companion = ConsultResult.Companion;
      // Unlike the error path, result and its body are dereferenced without null checks, so both
      // must be present here; only data may be null.
      ConsultResponse data = (ConsultResponse)((BaseResponse)this.result.body).data;
      String consultResult;
      // A missing data payload becomes a null consult result string, which is still passed to
      // parseResult.
      if (data != null) {
         consultResult = data.getConsultResult();
      } else {
         consultResult = null;
      }

      companion.getClass();
      model.handleResult(status, ConsultResultCompanion.parseResult(consultResult));
      Unit unit = Unit.INSTANCE;
      TraceSection.end("RechargeViewmodel@cc63.consultRecharge$2$1$2");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
      // Copies the captured viewmodel and result into a new instance tied to the given completion.
      return (Continuation<Unit>)(Continuation)(new ConsultRechargeSuccessContinuation(this.viewmodel, this.result, (Continuation)completion));
   }

   public ConsultRechargeSuccessContinuation(RechargeViewmodel viewmodel, ApiResponse<BaseResponse<ConsultResponse>> result, Continuation<? super ConsultRechargeSuccessContinuation> completion) {
      super(2, (Continuation)completion);
      this.viewmodel = viewmodel;
      this.result = result;
   }
}
