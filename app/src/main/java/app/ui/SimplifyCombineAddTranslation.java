/*
 * Exposes a boolean setting that is read on the first isEnabled call and cached for every later
 * call.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SimplifyCombineAddTranslation {
   public static final Lazy lazyValue = LazyKt.lazy(new SimplifyCombineAddTranslationSupplier());

   public static final boolean isEnabled() {
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
