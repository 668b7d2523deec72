package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DmtVpBitTwoSupplier extends Lambda implements Function0 {
   public DmtVpBitTwoSupplier() {
      super(0);
   }

   /**
    * For example, 2 gives false while 3 and 7 give true, so true implies bit one.
    */
   @Override
   public final Object invoke() {
      // true only when both of the two lowest bits are set
      return (((Number)DmtVpInvalidateFilterFlags.invalidateFilterLazy.getValue()).intValue() & 3) == 3;
   }
}
