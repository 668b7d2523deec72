/*
 * Coroutine body that reports a failed pipo.getNonce call to the waiting completion block with
 * code 0, message "API Failed" and no result model. invoke builds a fresh instance through create
 * and runs it at once with Unit. create carries only the completion block over and ignores the
 * scope value.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
      l = {},
      m = "invokeSuspend",
      c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.jsb.impl.PipoGetNonceMethod$handle$1$2$1",
      f = "PipoGetNonceMethod.kt"
)
public final class PipoGetNonceFailureContinuation extends BaseSuspendLambda implements Function2 {
   public final CompletionBlock<PipoGetNonceResult> completionBlock;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PipoGetNonceMethod@ac4a.handle$1$2$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultChecks.throwOnFailure(result);
      // Code 0 is also what PipoGetNonceHandler uses for "System Exception", so the two failures
      // differ only by message.
      this.completionBlock.onFailure(0, "API Failed", null);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PipoGetNonceMethod@ac4a.handle$1$2$1");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BaseContinuation) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Keeps the completion block so the failure reaches the original caller.
   public PipoGetNonceFailureContinuation(CompletionBlock<PipoGetNonceResult> completionBlock, CoroutineContinuation<? super PipoGetNonceFailureContinuation> continuation) {
      super(2, (CoroutineContinuation) continuation);
      this.completionBlock = completionBlock;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PipoGetNonceFailureContinuation(this.completionBlock, (CoroutineContinuation) completion);
   }
}
