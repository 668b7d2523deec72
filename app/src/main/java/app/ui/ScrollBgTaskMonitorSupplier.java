/*
 * Returns the scroll_bg_task_monitor integer boxed, reading the setting again on each invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScrollBgTaskMonitorSupplier extends Lambda implements Function0 {
   public ScrollBgTaskMonitorSupplier() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "scroll_bg_task_monitor", true);
   }
}
