package app.ui;

public final class PlayerJatoViewAdapterConfig {
   /**
    * Holds only the supplier; class loading triggers no Keva access.
    */
   public static final DeferredValue2 lazyValue = LazyFactory2.lazy(new PlayerJatoViewAdapterConfigSupplier());
}
