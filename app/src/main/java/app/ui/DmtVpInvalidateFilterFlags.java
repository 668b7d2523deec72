package app.ui;

import kotlin.Lazy;

public final class DmtVpInvalidateFilterFlags {
   /**
    * Both bit suppliers read this field when invoked, not during this class's initialization.
    */
   public static final Lazy invalidateFilterLazy = LazyFactory2.lazy(new DmtVpInvalidateFilterSupplier());

   public static final Lazy bitOneFlagLazy = LazyFactory2.lazy(new DmtVpBitOneSupplier());

   public static final Lazy bitTwoFlagLazy = LazyFactory2.lazy(new DmtVpBitTwoSupplier());

   public static final boolean isBitOneSet() {
      return ((Boolean)bitOneFlagLazy.getValue()).booleanValue();
   }
}
