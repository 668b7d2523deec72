/*
 * Exposes a boolean setting, read on the first isEnabled call and cached for later calls.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImproveRichTextTranslation {
   public static final Lazy lazyValue = LazyKt.lazy(new ImproveRichTextTranslationSupplier());

   public static final boolean isEnabled() {
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
