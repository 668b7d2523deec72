package app.ui;

import kotlin.Lazy;

public final class ImproveRichTextTranslation {
   public static final Lazy lazyValue = LazyFactory2.lazy(new ImproveRichTextTranslationSupplier());

   public static final boolean isEnabled() {
      // Unboxes the Boolean produced by ImproveRichTextTranslationSupplier.
      return ((Boolean)lazyValue.getValue()).booleanValue();
   }
}
