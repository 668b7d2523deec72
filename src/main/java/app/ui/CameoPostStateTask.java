/*
 * Coroutine body that calls the captured Boolean check once and returns the opposite value as its
 * result. It has no suspension points. create copies the check into a fresh instance for each run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene$createPost$finalState$1$1",
   f = "CloudDraftCameoPreviewScene.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CameoPostStateTask extends SuspendLambda implements Function2 {
   public final Function0<Boolean> $finalStateCheck;

   // Arity 2 matches the Function2 (scope, continuation) shape used by create and invoke.
   public CameoPostStateTask(Function0<Boolean> finalStateCheck, Continuation<? super CameoPostStateTask> completion) {
      super(2, (Continuation) completion);
      this.$finalStateCheck = finalStateCheck;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new CameoPostStateTask(this.$finalStateCheck, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CoroutineScope)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IronMan.begin("CloudDraftCameoPreviewScene@eb1f.createPost$finalState$1$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown before the check is called.
      ResultKt.throwOnFailure(result);
      // Result is the negation of the supplied check
      Boolean finalState = !this.$finalStateCheck.invoke().booleanValue();
      IronMan.end("CloudDraftCameoPreviewScene@eb1f.createPost$finalState$1$1");
      return finalState;
   }
}
