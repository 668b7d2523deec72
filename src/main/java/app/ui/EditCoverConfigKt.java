/*
 * Answers cover-editing feature switches from remote settings. Two config objects are fetched by
 * key, edit_cover_opt_2 for crop and preview and edit_cover_opt for publish, with a default used
 * when the lookup returns null. Every switch is also off in teen mode, and preview cover 2 further
 * requires a logged-in account.
 */
package app.ui;

import com.ss.android.ugc.aweme.image.experiment.EditCoverCropAndPreviewConfig;
import com.ss.android.ugc.aweme.image.experiment.EditCoverOptPublishConfig;

public final class EditCoverConfigKt {

   /**
    * Fallback publish config with all six flags false, used as the lookup default and again when
    * the lookup returns null.
    */
   public static final EditCoverOptPublishConfig DEFAULT_PUBLISH_CONFIG = new EditCoverOptPublishConfig(false, false, false, false, false, false);


   public static final boolean isCoverCrop2Enabled() {
      SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
      Class configClass = EditCoverCropAndPreviewConfig.class;
      EditCoverCropAndPreviewConfig config = EditCoverCropAndPreviewConfigHolder.config;
      // The holder's config serves as the lookup default and again as the null fallback below, so
      // a missing setting reads the holder's values.
      config = (EditCoverCropAndPreviewConfig)settings.getValue(configClass, config, "edit_cover_opt_2", true);
      if(config == null) {
         config = EditCoverCropAndPreviewConfigHolder.config;
      }

      return config.enableCoverCrop2 && !ServiceLocator30.getInstance().getAccountService().isTeenMode();
   }

   public static final boolean isEditCoverInPreviewEnabled() {
      return getPublishConfig().enableEditCoverInPreview && !ServiceLocator30.getInstance().getAccountService().isTeenMode();
   }

   public static final boolean isPreviewCover2Enabled() {
      SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
      Class configClass = EditCoverCropAndPreviewConfig.class;
      EditCoverCropAndPreviewConfig config = EditCoverCropAndPreviewConfigHolder.config;
      config = (EditCoverCropAndPreviewConfig)settings.getValue(configClass, config, "edit_cover_opt_2", true);
      if(config == null) {
         config = EditCoverCropAndPreviewConfigHolder.config;
      }

      // True only when the flag is set, the account is not in teen mode and the user is logged in.
      return config.enablePreviewCover2 && !ServiceLocator30.getInstance().getAccountService().isTeenMode() && ServiceLocator30.getInstance().getAccountService().isLogin() && ServiceLocator30.getInstance().getAccountService().isLogin();
   }

   public static final boolean isUploadCoverEnabled() {
      return getPublishConfig().enableUploadCover && !ServiceLocator30.getInstance().getAccountService().isTeenMode();
   }

   public static final EditCoverOptPublishConfig getPublishConfig() {
      SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
      Class configClass = EditCoverOptPublishConfig.class;
      // Used by the two publish-flag checks; returns DEFAULT_PUBLISH_CONFIG when the lookup yields
      // null, so callers can read fields without null checks.
      EditCoverOptPublishConfig config = (EditCoverOptPublishConfig)settings.getValue(configClass, DEFAULT_PUBLISH_CONFIG, "edit_cover_opt", true);
      if(config == null) {
         config = DEFAULT_PUBLISH_CONFIG;
      }

      return config;
   }
}
