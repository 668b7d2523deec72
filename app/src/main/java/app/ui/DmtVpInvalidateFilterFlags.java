/*
 * Caches an integer setting lazily and derives two boolean flags from its bits, each in its own
 * lazy holder, so every value is computed once on first use.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DmtVpInvalidateFilterFlags {
   public static final Lazy invalidateFilterLazy = LazyKt.lazy(new DmtVpInvalidateFilterSupplier());

   public static final Lazy bitOneFlagLazy = LazyKt.lazy(new DmtVpBitOneSupplier());

   public static final Lazy bitTwoFlagLazy = LazyKt.lazy(new DmtVpBitTwoSupplier());

   public static final boolean isBitOneSet() {
      return ((Boolean)bitOneFlagLazy.getValue()).booleanValue();
   }
}
