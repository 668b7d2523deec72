/*
 * Holds the receiver config lazily; callers unwrap lazyValue themselves.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PlayerJatoReceiverConfig {
   public static final Lazy lazyValue = LazyKt.lazy(new PlayerJatoReceiverConfigSupplier());
}
