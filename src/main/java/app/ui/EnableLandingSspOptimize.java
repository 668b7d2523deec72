package app.ui;

public final class EnableLandingSspOptimize {
   public static final DeferredValue2 lazyValue = LazyFactory2.lazy(new EnableLandingSspOptimizeSupplier());

   public static final boolean isEnabled() {
      // Unboxes the Boolean returned by EnableLandingSspOptimizeSupplier.
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
