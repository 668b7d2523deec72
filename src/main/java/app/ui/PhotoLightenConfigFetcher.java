/*
 * Reads the photo lighten config from the primary settings provider under its settings key and
 * passes DEFAULT_CONFIG as the default value.
 */
package app.ui;

import com.ss.android.ugc.aweme.performance.ab.PhotoImageLightenConfig;

import kotlin.jvm.functions.Function0;

public final class PhotoLightenConfigFetcher extends LambdaBase implements Function0 {
    public PhotoLightenConfigFetcher() {
        super(0);
    }

    @Override
    public Object invoke() {
        try {
            PhotoImageLightenConfig result = (PhotoImageLightenConfig) SettingsManager2
                    .getPrimaryProvider()
                    .getValue(
                            PhotoImageLightenConfig.class,
                            PhotoImageLightenHolder.DEFAULT_CONFIG,
                            "photomode_lighten_config_opt_v4",
                            true
                    );
            if (result != null) {
                return result;
            }
        } catch (Exception e) {
        }
        // Reached when the lookup throws an Exception or returns null. Errors are not caught and
        // still propagate.
        return PhotoImageLightenHolder.DEFAULT_CONFIG;
    }
}
