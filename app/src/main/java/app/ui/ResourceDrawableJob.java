/*
 * Loads the drawable for a stored resource id through DisplayUtils3 inside a coroutine and returns
 * it. invoke clones the job through create with the same id and runs invokeSuspend with Unit.
 * Nothing suspends, so the lookup happens in one step on whatever dispatcher runs the coroutine.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "live.ss.android.common.util.UtilityKotlinExtentionsKt$getDrawableInBackground$2",
   f = "UtilityKotlinExtentions.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ResourceDrawableJob extends SuspendLambda implements Function2 {
   public final int $drawableResId;

   public ResourceDrawableJob(int drawableResId, Continuation<? super ResourceDrawableJob> continuation) {
      super(2, (Continuation)continuation);
      this.$drawableResId = drawableResId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new ResourceDrawableJob(this.$drawableResId, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ResourceDrawableJob)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown here, before the resource is read.
      ResultKt.throwOnFailure(result);
      return DisplayUtils3.getDrawableResource(this.$drawableResId);
   }
}
