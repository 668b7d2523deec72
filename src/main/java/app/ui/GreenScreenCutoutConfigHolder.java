/*
 * Returns the green screen cutout config, querying the settings provider and reusing the stored
 * result on later calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.effectcreator.experiments.AmeGreenScreenCutoutConfigData;

public final class GreenScreenCutoutConfigHolder {

    /**
     * Stays null until the provider returns a config; the getter reads it first.
     */
    public static AmeGreenScreenCutoutConfigData cachedConfig;

    public static final AmeGreenScreenCutoutConfigData defaultConfig =
            new AmeGreenScreenCutoutConfigData(
                    "portrait_cutout,auto_fit,stroke",
                    "",
                    "https://static.example/images/greenscreen_cutout/greenScreen_gortrait_small.png",
                    "https://static.example/images/greenscreen_cutout/greenScreen_gortrait_big.png"
            );

    public static final AmeGreenScreenCutoutConfigData getGreenScreenCutoutConfig() {
        AmeGreenScreenCutoutConfigData cached = cachedConfig;
        if (cached != null) {
            return cached;
        }
        AmeGreenScreenCutoutConfigData config =
                (AmeGreenScreenCutoutConfigData) SettingsProvider.getPrimaryProvider().getConfig(
                        AmeGreenScreenCutoutConfigData.class,
                        defaultConfig,
                        "ame_greenscreen_cutout_config",
                        true
                );
        // A null answer is stored as well, so the next call queries again, while this call returns
        // the default config instead.
        cachedConfig = config;
        return config != null ? config : defaultConfig;
    }
}
