package app.ui;

import kotlin.Lazy;

public final class PlayerJatoReceiverConfig {
   /**
    * The Keva read lives in the supplier, not in a static initializer.
    */
   public static final Lazy lazyValue = LazyFactory2.lazy(new PlayerJatoReceiverConfigSupplier());
}
