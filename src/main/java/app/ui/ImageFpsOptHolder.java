/*
 * Resolves the image fps setting once during class initialization. It passes a local fallback of
 * (true, 200) and keeps that fallback when the provider returns null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.image.EcomImageFpsOptData;

public final class ImageFpsOptHolder {
    public static final EcomImageFpsOptData fpsOptData;

    static {
        EcomImageFpsOptData fallback = new EcomImageFpsOptData(true, 200);
        EcomImageFpsOptData remote = (EcomImageFpsOptData) SettingsProvider.getPrimaryProvider().getTypedSetting(EcomImageFpsOptData.class, fallback, "ecom_image_fps_opt", true);
        fpsOptData = remote != null ? remote : fallback;
    }
}
