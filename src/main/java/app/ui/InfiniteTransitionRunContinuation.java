package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._03KS;
import X._07td;
import X._0GeD;
import X._0mlP;
import X._0myo;

/**
 * Suspend predicate that returns whether the given fraction is above zero.
 */
@_0myo(
        c = "androidx.compose.animation.core.InfiniteTransition$run$1$1$3",
        f = "InfiniteTransition.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InfiniteTransitionRunContinuation extends _0mlP implements Function2 {
   public float value;

   public InfiniteTransitionRunContinuation(final _03KS<? super InfiniteTransitionRunContinuation> $completion) {
      super(2, (_03KS) $completion);
   }

   @Override
   public final _03KS<Unit> create(Object value, _03KS<?> $completion) {
      final InfiniteTransitionRunContinuation completion = new InfiniteTransitionRunContinuation((_03KS) $completion);
      completion.value = ((Number) value).floatValue();
      return (_03KS) completion;
   }

   @Override
   public final Object invoke(Object fraction, Object completion) {
      // Any Number is accepted. It is unboxed to float here and again in create. Zero, negative
      // values and NaN all give false.
      return ((InfiniteTransitionRunContinuation) this.create(((Number) fraction).floatValue(), (_03KS) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      _07td.LJFF();
      _0GeD.LIZIZ(result);
      return this.value > 0.0f;
   }
}
