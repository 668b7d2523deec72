package app.ui;

public final class PlayerJatoReceiverConfig {
   /**
    * The Keva read lives in the supplier, not in a static initializer.
    */
   public static final DeferredValue2 lazyValue = LazyFactory2.lazy(new PlayerJatoReceiverConfigSupplier());
}
