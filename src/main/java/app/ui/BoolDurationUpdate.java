/*
 * Kotlin one-argument function that copies a ViewState10 with the stored boolean and duration
 * written in, the duration clamped so it is never negative.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoolDurationUpdate extends LambdaBase implements Function1 {
   public final boolean flag;
   public final long duration;

   public BoolDurationUpdate(boolean flag, long duration) {
      super(1);
      this.flag = flag;
      this.duration = duration;
   }

   @Override
   public final Object invoke(Object o) {
      ViewState10 state = (ViewState10) o;
      boolean flagValue = this.flag;
      long durationValue = this.duration;
      // A negative duration such as -500 becomes 0; zero and positive values pass through
      // unchanged.
      if (durationValue < 0L) {
         durationValue = 0L;
      }

      return ViewState10.copy(state, null, false, 0L, 0L, flagValue, durationValue, null, 0.0F, 0.0F, 0.0F, 0.0F, null, false, false, 16335);
   }
}
