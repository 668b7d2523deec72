/*
 * Reads the set_dnt_by_default boolean once, through the lazy holder in SetDntByDefault.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetDntByDefaultSupplier extends Lambda implements Function0 {
   public SetDntByDefaultSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "set_dnt_by_default", true, false);
   }
}
