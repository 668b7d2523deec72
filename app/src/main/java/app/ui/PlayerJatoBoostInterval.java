package app.ui;

import kotlin.Lazy;

public final class PlayerJatoBoostInterval {
   /**
    * Holds only the supplier; no Keva read happens during this class's static initialization.
    */
   public static final Lazy lazyValue = LazyFactory2.lazy(new PlayerJatoBoostIntervalSupplier());
}
