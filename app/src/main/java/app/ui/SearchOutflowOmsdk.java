/*
 * Fixes enabled at class load: the static block forces the lazy integer, and only a value of 1
 * makes it true.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SearchOutflowOmsdk {
   public static final boolean enabled;
   public static final Lazy lazyValue = LazyKt.lazy(new SearchOutflowOmsdkEnableSupplier());

   static {
      Object initialLazyValue = lazyValue;
      enabled = ((Number)lazyValue.getValue()).intValue() == 1;
   }
}
