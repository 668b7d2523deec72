/*
 * Reads PhotoSpeedConfig from the primary settings provider under the key
 * measure_download_image_speed_config, passing defaultConfig as the fallback. A null answer is
 * still replaced by defaultConfig, so invoke never returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.preload.experiment.PhotoSpeedConfig;

import kotlin.jvm.functions.Function0;

public final class PhotoSpeedConfigProvider extends LambdaBase implements Function0 {
    public PhotoSpeedConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getPrimaryProvider();
        Class<PhotoSpeedConfig> configClass = PhotoSpeedConfig.class;
        PhotoSpeedConfig defaultConfig = PhotoSpeedConfigHolder.defaultConfig;
        Object value = settings.get(configClass,
                defaultConfig,
                "measure_download_image_speed_config",
                true);
        return value != null ? value : defaultConfig;
    }
}
