/*
 * Coroutine body that answers a pipo.getNonce call with the nonce, merchant id and merchant user
 * id of a Cashier captured at construction. It builds a PipoGetNonceResult bound to the handler's
 * container ID, fills its three required fields and passes it to onSuccess with message "Success".
 * create carries the completion block, handler and cashier into each copy it makes, and invoke
 * runs that copy at once with Unit.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
      l = {},
      m = "invokeSuspend",
      c = "com.ss.android.ugc.aweme.ecommerce.base.osp.payment.jsb.impl.PipoGetNonceMethod$handle$1$1$1",
      f = "PipoGetNonceMethod.kt"
)
public final class PipoGetNonceSuccessContinuation extends BaseSuspendLambda implements Function2 {
   public final CompletionBlock<PipoGetNonceResult> completionBlock;
   public final PipoGetNonceHandler handler;
   public final Cashier cashier;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PipoGetNonceMethod@ac4a.handle$1$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      ResultChecks.throwOnFailure(result);
      CompletionBlock<PipoGetNonceResult> block = this.completionBlock;
      // The handler is kept only to reach its SDK context; without one the container ID is null.
      BridgeSdkContext context = this.handler.IBridgeSdkContext;
      String containerId = context != null ? context.getContainerID() : null;
      XBaseModel model = XModelFactory.createModelWithContainerId(PipoGetNonceResult.class, containerId);
      Cashier currentCashier = this.cashier;
      PipoGetNonceResult nonceResult = (PipoGetNonceResult) model;
      // PipoGetNonceResult marks all three fields required, so each is set before onSuccess.
      nonceResult.setNonce(currentCashier.nonce);
      nonceResult.setMerchantId(currentCashier.merchantId);
      nonceResult.setMerchantUserId(currentCashier.merchantUserId);
      ((CompletionBlock) block).onSuccess((XBaseResultModel) model, "Success");
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("PipoGetNonceMethod@ac4a.handle$1$1$1");
      return unit;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BaseContinuation) (Object) this.create(scope, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   // Stores the three values that create later copies into each new instance.
   public PipoGetNonceSuccessContinuation(CompletionBlock<PipoGetNonceResult> completionBlock, PipoGetNonceHandler handler, Cashier cashier, CoroutineContinuation<? super PipoGetNonceSuccessContinuation> continuation) {
      super(2, (CoroutineContinuation) continuation);
      this.completionBlock = completionBlock;
      this.handler = handler;
      this.cashier = cashier;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PipoGetNonceSuccessContinuation(this.completionBlock, this.handler, this.cashier, (CoroutineContinuation) completion);
   }
}
