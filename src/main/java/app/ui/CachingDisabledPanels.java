/*
 * Reads the caching-disabled panel names from the settings as a String array and returns them as a
 * list, or null when the setting is absent or reading it throws.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.List;

public final class CachingDisabledPanels {
   public static final List<String> getCachingDisabledPanels() {
      List panels = null;
      try {
         String[] values = (String[])SettingsManager.LIZLLL()
               .LJIIIIZZ("creative_tools_effect_platform_caching_disabled_panels", String[].class, null);
         if (values != null) {
            panels = ArrayConversions.toList(values);
         }
      } catch (Throwable e) {
         // 读取设置失败时返回 null
      }
      return panels;
   }
}
