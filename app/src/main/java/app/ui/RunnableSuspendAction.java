/*
 * Runs a Runnable as the body of a coroutine, and CoroutineExecutor wraps each submitted task in
 * one before launching it on an IO scope. invoke builds a fresh instance with the same runnable
 * through create and runs invokeSuspend with Unit. That call runs the runnable once, never
 * suspends, and returns Unit.
 */
package app.ui;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(
   c = "com.bytedance.effectcreatormobile.infrastructure.effectplatform.impl.DefaultResourceProvider$getModelDownloadConfig$2$1",
   f = "DefaultResourceProvider.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RunnableSuspendAction extends SuspendLambda implements Function2 {
   public final Runnable runnable;
   public RunnableSuspendAction(Runnable runnable, Continuation<? super RunnableSuspendAction> continuation) {
      super(2, (Continuation)continuation);
      this.runnable = runnable;
   }

   // The value argument is unused, and the new instance carries the same runnable.
   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new RunnableSuspendAction(runnable, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RunnableSuspendAction)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceSection.begin("DefaultResourceProvider@b5b8.getModelDownloadConfig$2$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume is rethrown here, and the runnable does not run.
      ResultKt.throwOnFailure(result);
      runnable.run();
      Unit unit = Unit.INSTANCE;
      TraceSection.end("DefaultResourceProvider@b5b8.getModelDownloadConfig$2$1");
      return unit;
   }
}
