/*
 * Zero-argument function that reads the fcp_component_background_color_config string setting from
 * the primary settings provider on each call, returning whatever the provider gives back.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import com.bytedance.ies.abmock.SettingsManager;
import kotlin.jvm.internal.Lambda;

public final class FcpBackgroundColorProvider extends Lambda implements Function0 {
   public FcpBackgroundColorProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return SettingsManager.getPrimaryProvider().getString(31744, "fcp_component_background_color_config", "", true);
   }
}
