/*
 * True only when ShowTimePostRoll is enabled and this class's own lazily computed Boolean is true;
 * when the first is false, the second is never computed.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShowTimePostRollGate {
   public static final ShowTimePostRollGate INSTANCE = new ShowTimePostRollGate();
   public static final Lazy lazyValue = LazyKt.lazy(new DisablePostRollLongVideoFlag());

   public static final boolean isEnabled() {
      return ShowTimePostRoll.isEnabled() && ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
