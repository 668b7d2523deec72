/*
 * Acts as the zero-argument function that configLazy runs to load the image refresh config,
 * passing in the holder's default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.image.experiment.TTIMImageRefreshConfig;

import kotlin.jvm.functions.Function0;

public final class ImageRefreshConfigFactory extends BaseLambda implements Function0 {

    public final Object invoke() {
        Object config = SettingsManager.LIZLLL().LJIIIIZZ("tt_im_expire_image_refresh_config", TTIMImageRefreshConfig.class, ImageRefreshConfigHolder.config);
        // A null result falls back to ImageRefreshConfigHolder.config, so this function never
        // returns null.
        return config != null ? config : ImageRefreshConfigHolder.config;
    }

    public ImageRefreshConfigFactory() {
        super(0);
    }
}
