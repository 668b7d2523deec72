package app.ui;

import kotlin.Lazy;

public final class PlayerJatoViewAdapterConfig {
   /**
    * Holds only the supplier; class loading triggers no Keva access.
    */
   public static final Lazy lazyValue = LazyFactory2.lazy(new PlayerJatoViewAdapterConfigSupplier());
}
