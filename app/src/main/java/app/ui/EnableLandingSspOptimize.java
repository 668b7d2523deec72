package app.ui;

import kotlin.Lazy;

public final class EnableLandingSspOptimize {
   public static final Lazy lazyValue = LazyFactory2.lazy(new EnableLandingSspOptimizeSupplier());

   public static final boolean isEnabled() {
      // Unboxes the Boolean returned by EnableLandingSspOptimizeSupplier.
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
