package app.ui;

public final class DmtVpInvalidateFilterFlags {
   /**
    * Both bit suppliers read this field when invoked, not during this class's initialization.
    */
   public static final DeferredValue2 invalidateFilterLazy = LazyFactory2.lazy(new DmtVpInvalidateFilterSupplier());

   public static final DeferredValue2 bitOneFlagLazy = LazyFactory2.lazy(new DmtVpBitOneSupplier());

   public static final DeferredValue2 bitTwoFlagLazy = LazyFactory2.lazy(new DmtVpBitTwoSupplier());

   public static final boolean isBitOneSet() {
      return ((Boolean)bitOneFlagLazy.getValue()).booleanValue();
   }
}
