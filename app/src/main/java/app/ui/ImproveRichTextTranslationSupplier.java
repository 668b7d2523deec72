/*
 * Reads the rich-text translation placeholder boolean that ImproveRichTextTranslation caches; it
 * runs once, on the first isEnabled call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImproveRichTextTranslationSupplier extends Lambda implements Function0 {
   public ImproveRichTextTranslationSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "improve_rich_text_translation_with_placeholder", true, false);
   }
}
