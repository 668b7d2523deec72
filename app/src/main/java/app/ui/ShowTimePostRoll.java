/*
 * Caches the show-time post-roll boolean lazily; RerankPostRollSource and ShowTimePostRollGate
 * both check it before their own values.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShowTimePostRoll {
   public static final ShowTimePostRoll INSTANCE = new ShowTimePostRoll();

   public static final Lazy lazyValue = LazyKt.lazy(new EnableShowTimePostRollSupplier());

   public static final boolean isEnabled() {
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
