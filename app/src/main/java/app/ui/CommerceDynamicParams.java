/*
 * Turns an integer setting into a boolean fixed at class load: only a value of exactly 1 enables
 * it, so 0 or 2 disable.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CommerceDynamicParams {
   public static final boolean enabled;
   public static volatile boolean forceReload = false;
   public static final Lazy lazyValue = LazyKt.lazy(new CommerceDynamicParamsSupplier());

   static {
      boolean forceReloadAtInit = forceReload;
      // Forces the lazy supplier during static initialization, so later reads of lazyValue return
      // this same cached number.
      enabled = ((Number)lazyValue.getValue()).intValue() == 1;
   }
}
