/*
 * Exposes a boolean setting that is read on the first isEnabled call and cached after that.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnableLandingSspOptimize {
   public static final Lazy lazyValue = LazyKt.lazy(new EnableLandingSspOptimizeSupplier());

   public static final boolean isEnabled() {
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
