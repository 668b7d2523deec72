package app.ui;

import kotlin.Lazy;

public final class ShowTimePostRollGate {
   public static final ShowTimePostRollGate INSTANCE = new ShowTimePostRollGate();
   public static final Lazy lazyValue = LazyFactory2.lazy(new DisablePostRollLongVideoFlag());

   public static final boolean isEnabled() {
      // The && short-circuits, so the second value is not read while ShowTimePostRoll is off.
      boolean result = ShowTimePostRoll.isEnabled() && ((Boolean)lazyValue.getValue()).booleanValue();
      return result;
   }
}
