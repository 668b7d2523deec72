package app.ui;

public final class PlayerJatoBoostInterval {
   /**
    * Holds only the supplier; no Keva read happens during this class's static initialization.
    */
   public static final DeferredValue2 lazyValue = LazyFactory2.lazy(new PlayerJatoBoostIntervalSupplier());
}
