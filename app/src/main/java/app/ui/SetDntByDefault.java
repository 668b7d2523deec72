package app.ui;

import kotlin.Lazy;

public final class SetDntByDefault {
   public static final Lazy lazyValue = LazyFactory2.lazy(new SetDntByDefaultSupplier());

   public static final boolean isEnabled() {
      // Deferred read through SetDntByDefaultSupplier, not a static final snapshot.
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
