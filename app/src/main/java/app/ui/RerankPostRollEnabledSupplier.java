/*
 * True when either rerank post-roll source applies, which needs ShowTimePostRoll enabled and a
 * source of 1 or 2.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RerankPostRollEnabledSupplier extends Lambda implements Function0 {
   public RerankPostRollEnabledSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return RerankPostRollSource.isSourceTwo() || RerankPostRollSource.isSourceOne();
   }
}
