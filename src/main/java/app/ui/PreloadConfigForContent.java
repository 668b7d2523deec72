/*
 * Supplies the content-specific preload models stored under
 * ecom_resource_preload_config_ext_for_content, read once at class load; when the settings
 * provider returns null an empty array is used. PreloadModelRegistry lists INSTANCE third, right
 * after its own models.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourcePreloadModel;

public final class PreloadConfigForContent implements PreloadModelSource {
    public static final EcomResourcePreloadModel[] models;
    public static final PreloadConfigForContent INSTANCE = new PreloadConfigForContent();

    static {
        EcomResourcePreloadModel[] defaultModels = new EcomResourcePreloadModel[0];
        EcomResourcePreloadModel[] configuredModels = (EcomResourcePreloadModel[]) SettingsCenter.getPrimaryProvider().getSettingValue(EcomResourcePreloadModel[].class, defaultModels, "ecom_resource_preload_config_ext_for_content", true);
        models = configuredModels != null ? configuredModels : defaultModels;
    }

    @Override
    public final EcomResourcePreloadModel[] model() {
        // Returns the array stored by the static initializer, the same object every time.
        return models;
    }
}
