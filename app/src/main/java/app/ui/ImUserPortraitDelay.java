package app.ui;

import kotlin.Lazy;

public final class ImUserPortraitDelay {
   public static final Lazy lazyValue = LazyFactory2.lazy(new ImUserPortraitDelaySupplier());

   public static final int getDelay() {
      // Unboxes the Integer produced by ImUserPortraitDelaySupplier's invoke.
      return ((Number)lazyValue.getValue()).intValue();
   }
}
