/*
 * Holds the boost interval lazily; with no accessor, callers unwrap lazyValue themselves.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerJatoBoostInterval {
   public static final Lazy lazyValue = LazyKt.lazy(new PlayerJatoBoostIntervalSupplier());
}
