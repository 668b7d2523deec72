/*
 * Loads the image RGB565 disable config once, at class load, and keeps the locally built default
 * when the primary provider returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.experiment.EcomImgRgb565BlockData;

public final class Rgb565DisableConfigHolder {

    public static final EcomImgRgb565BlockData rgb565DisableConfig;

    static {
        EcomImgRgb565BlockData fallback = new EcomImgRgb565BlockData(false, null, false, null, 15, null);
        EcomImgRgb565BlockData configured = AbConfigProvider.getPrimaryProvider()
                .getConfig(EcomImgRgb565BlockData.class, fallback, "ecom_image_disable_rgb565_config", true);
        rgb565DisableConfig = configured == null ? fallback : configured;
    }
}
