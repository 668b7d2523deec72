/*
 * Wraps a one-float check as a two-argument suspend lambda. invoke builds a fresh instance through
 * create, which unboxes the first argument into value, then runs invokeSuspend at once, which
 * answers whether that float is strictly positive.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(
        c = "androidx.compose.animation.core.InfiniteTransition$run$1$1$3",
        f = "InfiniteTransition.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InfiniteTransitionRunContinuation extends SuspendLambda implements Function2 {
   public float value;

   public InfiniteTransitionRunContinuation(final Continuation<? super InfiniteTransitionRunContinuation> $completion) {
      super(2, (Continuation) $completion);
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
      final InfiniteTransitionRunContinuation completion = new InfiniteTransitionRunContinuation((Continuation) $completion);
      // The Number cast accepts any boxed numeric type; a non-numeric argument throws
      // ClassCastException here.
      completion.value = ((Number) value).floatValue();
      return (Continuation) completion;
   }

   @Override
   public final Object invoke(Object fraction, Object completion) {
      return ((InfiniteTransitionRunContinuation) this.create(((Number) fraction).floatValue(), (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // Boxed as a Boolean: 0.25f gives true, while 0.0f, -0.0f and NaN all give false.
      return this.value > 0.0f;
   }
}
