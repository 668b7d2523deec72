/*
 * Reads the boolean for simplifying the combined add-translation setting in descriptions,
 * evaluated once through the lazy holder in SimplifyCombineAddTranslation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SimplifyCombineAddTranslationSupplier extends Lambda implements Function0 {
   public SimplifyCombineAddTranslationSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "simplify_combine_add_translation_setting_in_desc", true, false);
   }
}
