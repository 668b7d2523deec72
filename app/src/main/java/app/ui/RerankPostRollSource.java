/*
 * Picks which post-roll source applies: each check requires ShowTimePostRoll first, then compares
 * the cached source integer, so with that flag off both return false and the source setting stays
 * unread.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RerankPostRollSource {
   public static final RerankPostRollSource INSTANCE = new RerankPostRollSource();
   public static final Lazy lazyValue = LazyKt.lazy(new RerankGetPostRollSourceSupplier());

   public static final boolean isSourceTwo() {
      return ShowTimePostRoll.isEnabled() && ((Number)lazyValue.getValue()).intValue() == 2;
   }

   public static final boolean isSourceOne() {
      return ShowTimePostRoll.isEnabled() && ((Number)lazyValue.getValue()).intValue() == 1;
   }
}
