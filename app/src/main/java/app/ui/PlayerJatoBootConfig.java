/*
 * Holds the boot config lazily; callers unwrap lazyValue themselves.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerJatoBootConfig {
   public static final Lazy lazyValue = LazyKt.lazy(new PlayerJatoBootConfigSupplier());
}
