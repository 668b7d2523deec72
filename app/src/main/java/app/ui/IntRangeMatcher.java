/*
 * Tests whether a Number argument lies in the inclusive range first..last; with 2 and 5, invoke
 * returns true for 5 and false for 6.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IntRangeMatcher extends FunctionBase implements Function1 {
   public final int $first;
   public final int $last;

   public IntRangeMatcher(int first, int last) {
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
