/*
 * Wraps the strategy that was current when it was installed. A URL that is null, empty, unparsable
 * or on a host outside the whitelist goes to that fallback, and a whitelisted URL chooses between
 * the two fixed strategies by page name.
 */
package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.ecommerce.ab.EcomCommonOptimizeConfigBean;

/**
 * 根据配置决定使用 RGB_565 还是 ARGB_8888
 * 非电商图片使用 fallback 策略
 */
public final class Rgb565Router extends BitmapConfigStrategy {

    /**
     * 原策略，非电商图片使用
     */
    public final BitmapConfigStrategy fallback;

    public Rgb565Router(BitmapConfigStrategy fallback) {
        this.fallback = fallback;
    }

    @Override
    public final Bitmap.Config decodeConfig(String imageUrl, int imageWidth,
                       int imageHeight, int targetWidth, int targetHeight,
                       boolean hasAlpha, ImageRequestOptions options) {
        if (imageUrl == null || imageUrl.length() == 0) {
            return fallback.decodeConfig(imageUrl, imageWidth, imageHeight,
                                        targetWidth, targetHeight, hasAlpha, options);
        }
        Uri uri = UriProtector.parse(imageUrl);
        if (uri == null || !ImageRequestHelper2.isWhitelistedHost(uri.getHost())) {
            return fallback.decodeConfig(imageUrl, imageWidth, imageHeight,
                                        targetWidth, targetHeight, hasAlpha, options);
        }

        // The page name parsed from the URI must pass the config bean's LIZ check, and a missing
        // bean selects ARGB_8888. Example: a whitelisted host whose page is rejected gets
        // argb8888Strategy, which returns ARGB_8888 even for opaque images.
        EcomCommonOptimizeConfigBean bitmapRgb565 = EcomImageConfig.model.bitmapRgb565;
        boolean useRgb565 = bitmapRgb565 != null && bitmapRgb565.LIZ(UriSceneParser.getPageName(uri));

        BitmapConfigStrategy strategy =
                useRgb565 ? rgb565Strategy : argb8888Strategy;
        return strategy.decodeConfig(imageUrl, imageWidth, imageHeight,
                                    targetWidth, targetHeight, hasAlpha, options);
    }
}
