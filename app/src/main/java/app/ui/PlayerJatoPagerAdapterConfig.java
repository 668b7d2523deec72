package app.ui;

import kotlin.Lazy;

public final class PlayerJatoPagerAdapterConfig {
   /**
    * Wraps the supplier, so loading this class performs no Keva read.
    */
   public static final Lazy lazyValue = LazyFactory2.lazy(new PlayerJatoPagerAdapterConfigSupplier());
}
