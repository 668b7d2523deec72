/*
 * Returns the group id from the feed_bottom_gradual_optimize setting, or 0 when the setting is
 * absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.BottomGradualOptimizeConfig;

public final class BottomGradualGroupProvider {

   public static final int getBottomGradualGroupId() {
      BottomGradualOptimizeConfig config;
      try {
         SettingsManager2.getPrimaryProvider();
         config = (BottomGradualOptimizeConfig)SettingsManager2.getSetting(BottomGradualOptimizeConfig.class, "feed_bottom_gradual_optimize", true);
         if(config == null) {
            return 0;
         }
      } catch (Exception e) {
         config = new BottomGradualOptimizeConfig(0, 0.18F);
      }

      return config.getGroupId();
   }
}
