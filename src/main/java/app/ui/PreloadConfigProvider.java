/*
 * Builds the image preload config by asking the primary settings provider for key
 * photomode_image_preload_config, with DEFAULT_CONFIG passed as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.ImagePreloadConfig;

import kotlin.jvm.functions.Function0;

public final class PreloadConfigProvider extends LambdaBase implements Function0 {
    public PreloadConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object config = SettingsManager2.getPrimaryProvider().getConfig(ImagePreloadConfig.class, PreloadConfigHolder7.DEFAULT_CONFIG, "photomode_image_preload_config", true);
        // A null result is replaced by DEFAULT_CONFIG, so callers never receive null.
        if (config == null) {
            config = PreloadConfigHolder7.DEFAULT_CONFIG;
        }

        return config;
    }
}
