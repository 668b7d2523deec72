package app.ui;

public final class PlayerJatoBootConfig {
   /**
    * The Keva read is deferred to the supplier, not done at class load.
    */
   public static final DeferredValue2 lazyValue = LazyFactory2.lazy(new PlayerJatoBootConfigSupplier());
}
