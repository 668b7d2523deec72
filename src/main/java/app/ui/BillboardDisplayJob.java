/*
 * Passes a list of billboards, an id and a callback back to the owning widget's onBillboardResult
 * from inside a coroutine, then completes with Unit. invoke builds a fresh instance through create
 * with the same four captured values and runs invokeSuspend with Unit. There is no suspension
 * point, so the whole call runs in one step on the coroutine's dispatcher. Trace markers surround
 * it.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.model.SeaLiveBillboard;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.billboard.BaseSeaLiveBillboardWidget$displayBillboardOrEffect$1",
   f = "BaseSeaLiveBillboardWidget.kt",
   l = {},
   m = "invokeSuspend"
)
public final class BillboardDisplayJob extends SuspendLambda implements Function2 {
   // These fields are captured at construction and copied unchanged by create. The widget is the
   // target, and the other three are its arguments.
   public final BillboardDisplayCallback $callback;
   public final Number $id;
   public final List<SeaLiveBillboard> $it;
   public final AbstractBillboardWidget this$0;

   public BillboardDisplayJob(AbstractBillboardWidget widget, List<SeaLiveBillboard> billboards, Number id, BillboardDisplayCallback callback, Continuation<? super BillboardDisplayJob> continuation) {
      super(2, (Continuation)continuation);
      this.this$0 = widget;
      this.$it = billboards;
      this.$id = id;
      this.$callback = callback;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      BillboardDisplayJob job = new BillboardDisplayJob(this.this$0, this.$it, this.$id, this.$callback, (Continuation)continuation);
      return (Continuation)job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BillboardDisplayJob)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BaseSeaLiveBillboardWidget@4f6b.displayBillboardOrEffect$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failure result is rethrown here, so onBillboardResult is not called and the end marker
      // is skipped.
      ResultKt.throwOnFailure(result);
      this.this$0.onBillboardResult(this.$it, this.$id, this.$callback);
      result = Unit.INSTANCE;
      TraceLogger.end("BaseSeaLiveBillboardWidget@4f6b.displayBillboardOrEffect$1");
      return result;
   }
}
