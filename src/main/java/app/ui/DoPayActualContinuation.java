/*
 * Finishes a payment inside a coroutine: it hands the order to an optional callback and then
 * reports it with a true flag. create rebuilds the block with the same callback, order and id, so
 * each start gets its own instance, and invoke runs it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.base.osp.paycontroller.EcPayController$doPayActual$1",
   f = "EcPayController.kt",
   l = {},
   m = "invokeSuspend"
)
public final class DoPayActualContinuation extends SuspendLambda implements Function2 {
   // Nullable; it receives the same PayOrder that is reported below.
   public final Function1<PayOrder, Unit> callback;
   public final PayOrder payOrder;
   public final String orderId;

   public DoPayActualContinuation(Function1<? super PayOrder, Unit> callback, PayOrder payOrder, String orderId, Continuation<? super DoPayActualContinuation> continuation) {
      super(2, (Continuation) continuation);
      this.callback = (Function1<PayOrder, Unit>) callback;
      this.payOrder = payOrder;
      this.orderId = orderId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new DoPayActualContinuation(this.callback, this.payOrder, this.orderId, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      return ((DoPayActualContinuation) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("EcPayController@df48.doPayActual$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      ResultUtils.throwOnFailure(result);
      Function1<PayOrder, Unit> callback = this.callback;
      // A null callback only skips the notification; the report below still runs.
      if (callback != null) {
         callback.invoke(this.payOrder);
      }

      // If the callback throws, this report and the matching trace end are never reached.
      PayReporter.INSTANCE.report(this.payOrder, this.orderId, true);
      Unit unit = Unit.INSTANCE;
      TraceSection.end("EcPayController@df48.doPayActual$1");
      return unit;
   }
}
