/*
 * Produces a Drawable by calling a stored provider function inside a coroutine, with trace begin
 * and end markers around it. invoke builds a fresh instance through create, carrying the same
 * provider, and runs invokeSuspend on it with Unit. Each call therefore works on its own object.
 * Nothing suspends, so the provider runs in one step on the coroutine's thread.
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
   c = "com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.common.view.uikit.AsyncImageSpan$1$data$1",
   f = "AsyncImageSpan.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PgcAsyncImageSpanDataJob extends SuspendLambda implements Function2 {
   public final Function0<Drawable> $dataProvider;

   public PgcAsyncImageSpanDataJob(Function0<? extends Drawable> dataProvider, Continuation<? super PgcAsyncImageSpanDataJob> continuation) {
      super(2, (Continuation)continuation);
      this.$dataProvider = (Function0<Drawable>) dataProvider;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      PgcAsyncImageSpanDataJob job = new PgcAsyncImageSpanDataJob(this.$dataProvider, (Continuation)continuation);
      return (Continuation)job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PgcAsyncImageSpanDataJob)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AsyncImageSpan@fc5b.<init>$1$data$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // If the coroutine was resumed with a failure, it is rethrown here, before the provider is
      // called.
      ResultKt.throwOnFailure(result);
      // Whatever the provider returns, null included, becomes the coroutine's result. If the
      // provider throws, the end marker is skipped.
      result = this.$dataProvider.invoke();
      TraceLogger.end("AsyncImageSpan@fc5b.<init>$1$data$1");
      return result;
   }
}
