/*
 * Returns an integer delay setting, read on the first getDelay call and cached for later calls.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImUserPortraitDelay {
   public static final Lazy lazyValue = LazyKt.lazy(new ImUserPortraitDelaySupplier());

   public static final int getDelay() {
      return ((Number)lazyValue.getValue()).intValue();
   }
}
