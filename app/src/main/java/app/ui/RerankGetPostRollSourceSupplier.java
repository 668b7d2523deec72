/*
 * Supplies the integer source that RerankPostRollSource caches and compares against 1 and 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RerankGetPostRollSourceSupplier extends Lambda implements Function0 {
   public RerankGetPostRollSourceSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "rerank_get_post_roll_source", true);
   }
}
