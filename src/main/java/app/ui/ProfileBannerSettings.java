/*
 * Reads the optimize_the_editing_profile_process_banner_config setting and falls back to a shared
 * default whenever the lookup returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.profile.business.profile.experiment.FrequencyData;
import com.ss.android.ugc.profile.business.profile.experiment.OptimizeTheEditingProfileProcessBannerConfigModel;

public final class ProfileBannerSettings {

   /**
    * The default holds FrequencyData of 21 and 2 with its last three fields null, plus a top-level
    * value of 2.
    */
   public static final OptimizeTheEditingProfileProcessBannerConfigModel defaultConfig = new OptimizeTheEditingProfileProcessBannerConfigModel(new FrequencyData(Integer.valueOf(21), Integer.valueOf(2), (Integer)null, (Integer)null, (Integer)null), Integer.valueOf(2));


   public static final OptimizeTheEditingProfileProcessBannerConfigModel getProfileBannerConfig() {
      OptimizeTheEditingProfileProcessBannerConfigModel config = defaultConfig;
      // The default is passed to getValue and is also substituted when the call returns null, so
      // this method never returns null and callers may share the default object.
      OptimizeTheEditingProfileProcessBannerConfigModel stored = (OptimizeTheEditingProfileProcessBannerConfigModel)SettingsManager.getInstance().getValue("optimize_the_editing_profile_process_banner_config", OptimizeTheEditingProfileProcessBannerConfigModel.class, config);
      config = stored;
      if(stored == null) {
         config = defaultConfig;
      }

      return config;
   }
}
