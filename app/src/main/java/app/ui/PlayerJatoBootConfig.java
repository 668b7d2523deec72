package app.ui;

import kotlin.Lazy;

public final class PlayerJatoBootConfig {
   /**
    * The Keva read is deferred to the supplier, not done at class load.
    */
   public static final Lazy lazyValue = LazyFactory2.lazy(new PlayerJatoBootConfigSupplier());
}
