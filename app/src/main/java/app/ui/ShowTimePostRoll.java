package app.ui;

import kotlin.Lazy;

public final class ShowTimePostRoll {
   public static final ShowTimePostRoll INSTANCE = new ShowTimePostRoll();

   public static final Lazy lazyValue = LazyFactory2.lazy(new EnableShowTimePostRollSupplier());

   /**
    * Gates ShowTimePostRollGate and both RerankPostRollSource source checks.
    */
   public static final boolean isEnabled() {
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
