/*
 * Makes the same inclusive check: invoke returns a boxed Boolean, true when first <= value <=
 * last; if first exceeds last, every value gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IntRangeMatcherSecond extends FunctionBase implements Function1 {
   public final int $first;
   public final int $last;

   public IntRangeMatcherSecond(int first, int last) {
      super(1);
      this.$first = first;
      this.$last = last;
   }

   @Override
   public final Object invoke(Object value) {
      int it = ((Number)value).intValue();
      return this.$first <= it && it <= this.$last;
   }
}
