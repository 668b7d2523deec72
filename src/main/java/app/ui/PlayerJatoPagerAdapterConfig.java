package app.ui;

public final class PlayerJatoPagerAdapterConfig {
   /**
    * Wraps the supplier, so loading this class performs no Keva read.
    */
   public static final DeferredValue2 lazyValue = LazyFactory2.lazy(new PlayerJatoPagerAdapterConfigSupplier());
}
