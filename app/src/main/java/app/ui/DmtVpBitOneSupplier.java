/*
 * Reports whether the lowest bit of the cached invalidate-filter value is set; for example 5 gives
 * true and 2 gives false.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DmtVpBitOneSupplier extends Lambda implements Function0 {
   public DmtVpBitOneSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return (((Number)DmtVpInvalidateFilterFlags.invalidateFilterLazy.getValue()).intValue() & 1) == 1;
   }
}
