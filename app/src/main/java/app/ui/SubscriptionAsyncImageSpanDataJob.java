/*
 * Calls a stored provider function inside a coroutine to obtain a Drawable and returns it, with
 * trace begin and end markers around it. invoke creates a new instance through create with the
 * same provider and runs invokeSuspend on it with Unit. Each call therefore has its own object.
 * There is no suspension point, so the provider runs in one step.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.common.view.uikit.AsyncImageSpan$1$data$1",
   f = "AsyncImageSpan.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SubscriptionAsyncImageSpanDataJob extends SuspendLambda implements Function2 {
   public final Function0<Drawable> $dataProvider;

   public SubscriptionAsyncImageSpanDataJob(Function0<? extends Drawable> dataProvider, Continuation<? super SubscriptionAsyncImageSpanDataJob> continuation) {
      super(2, (Continuation)continuation);
      this.$dataProvider = (Function0<Drawable>) dataProvider;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      SubscriptionAsyncImageSpanDataJob job = new SubscriptionAsyncImageSpanDataJob(this.$dataProvider, (Continuation)continuation);
      return (Continuation)job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((SubscriptionAsyncImageSpanDataJob)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AsyncImageSpan@86db.<init>$1$data$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the coroutine was resumed with a failure, it is rethrown here, so the provider is not
      // called.
      ResultKt.throwOnFailure(result);
      // The provider's return value, possibly null, is the coroutine's result. If the provider
      // throws, the end marker is not logged.
      result = this.$dataProvider.invoke();
      TraceLogger.end("AsyncImageSpan@86db.<init>$1$data$1");
      return result;
   }
}
