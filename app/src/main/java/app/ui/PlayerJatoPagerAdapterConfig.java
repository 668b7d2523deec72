/*
 * Holds the pager adapter config lazily; callers unwrap lazyValue themselves.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerJatoPagerAdapterConfig {
   public static final Lazy lazyValue = LazyKt.lazy(new PlayerJatoPagerAdapterConfigSupplier());
}
