/*
 * Singleton PreloadSource2 whose model() returns preload models read once from settings during
 * class initialization. The ecom_resource_preload_config_ext1 key is read with an empty array as
 * default, and a null result is replaced by that array, so model() never returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourcePreloadModel;

public final class PreloadConfigHolder6 implements PreloadSource2 {
   public static final PreloadConfigHolder6 INSTANCE = new PreloadConfigHolder6();
   public static final EcomResourcePreloadModel[] models;

   @Override
   public final EcomResourcePreloadModel[] model() {
      return models;
   }

   static {
      EcomResourcePreloadModel[] defaults = new EcomResourcePreloadModel[0];
      EcomResourcePreloadModel[] configured = (EcomResourcePreloadModel[])SettingsManager.getInstance().getValue(EcomResourcePreloadModel[].class, defaults, "ecom_resource_preload_config_ext1", true);
      models = configured != null ? configured : defaults;
   }
}
