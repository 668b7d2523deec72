/*
 * Treats recycling as enabled when the lazily cached config integer is 1 or 2; 0, 3 or a negative
 * value disable it.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LivePreviewCardRecycle {
   public static final Lazy lazyValue = LazyKt.lazy(new LivePreviewCardRecycleConfigSupplier());

   public static final boolean isRecycleEnabled() {
      boolean result;
      // Both calls return the same cached number, so the setting is read at most once.
      if (getRecycleConfig() != 1 && getRecycleConfig() != 2) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public static final int getRecycleConfig() {
      return ((Number)lazyValue.getValue()).intValue();
   }
}
