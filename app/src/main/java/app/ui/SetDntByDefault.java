/*
 * Exposes a boolean setting, read on the first isEnabled call and then cached.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SetDntByDefault {
   public static final Lazy lazyValue = LazyKt.lazy(new SetDntByDefaultSupplier());

   public static final boolean isEnabled() {
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
