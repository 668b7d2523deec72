/*
 * Holds the view adapter config lazily; callers unwrap lazyValue themselves.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerJatoViewAdapterConfig {
   public static final Lazy lazyValue = LazyKt.lazy(new PlayerJatoViewAdapterConfigSupplier());
}
