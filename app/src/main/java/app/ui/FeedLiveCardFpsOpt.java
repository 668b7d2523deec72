/*
 * Tests bit value 4 of a lazily cached integer setting; for example 6 (binary 110) yields true and
 * 3 (binary 011) yields false.
 */
package app.ui;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class FeedLiveCardFpsOpt {
   public static final Lazy lazyValue = LazyKt.lazy(new FeedLiveCardFpsOptSupplier());

   public static final boolean isBit4Set() {
      boolean result;
      if ((((Number)lazyValue.getValue()).intValue() & 4) == 4) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
