/*
 * Reads the integer dmt_vp_invalidate_filter setting once for the lazy holder whose bits the two
 * bit suppliers test.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DmtVpInvalidateFilterSupplier extends Lambda implements Function0 {
   public DmtVpInvalidateFilterSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "dmt_vp_invalidate_filter", true);
   }
}
