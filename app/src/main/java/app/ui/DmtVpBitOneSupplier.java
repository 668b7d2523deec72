package app.ui;

import kotlin.jvm.functions.Function0;

public final class DmtVpBitOneSupplier extends LambdaBase implements Function0 {
   public DmtVpBitOneSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Tests the lowest bit only: 1 and 3 give true, 0 and 2 give false.
      boolean result = (((Number)DmtVpInvalidateFilterFlags.invalidateFilterLazy.getValue()).intValue() & 1) == 1;
      return result;
   }
}
