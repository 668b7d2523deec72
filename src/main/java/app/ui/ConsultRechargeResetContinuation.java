/*
 * Coroutine body that puts RechargeViewmodel into the ERROR state with a null consult result,
 * without reading any response. invoke creates a fresh instance through create and runs
 * invokeSuspend with Unit. That run traces itself, rethrows a failed input result and calls
 * handleResult once.
 */
package app.ui;

import com.bytedance.pipo.ttpay.recharge.RechargeViewmodel;

import coroutines.ContinuationImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.bytedance.pipo.ttpay.recharge.RechargeViewmodel$consultRecharge$2$2$1",
   f = "RechargeViewmodel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ConsultRechargeResetContinuation extends SuspendLambda implements Function2 {
   public final RechargeViewmodel viewmodel;

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ContinuationImpl)(Object)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceSection.begin("RechargeViewmodel@cc63.consultRecharge$2$2$1");
      CoroutineSingletons.getCoroutineSuspended();
      ResultUtils.throwOnFailure(value);
      // Passing null differs from the error path that has a response, which parses whatever result
      // text came back.
      this.viewmodel.handleResult(LoadingStatus3.ERROR, null);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("RechargeViewmodel@cc63.consultRecharge$2$2$1");
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
      // Only the viewmodel is captured, so the new instance needs nothing but it and the
      // completion.
      return (Continuation<Unit>)(Continuation)(new ConsultRechargeResetContinuation(this.viewmodel, (Continuation)completion));
   }

   public ConsultRechargeResetContinuation(RechargeViewmodel viewmodel, Continuation<? super ConsultRechargeResetContinuation> completion) {
      super(2, (Continuation)completion);
      this.viewmodel = viewmodel;
   }
}
