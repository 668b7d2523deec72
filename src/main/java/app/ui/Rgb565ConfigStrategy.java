/*
 * Chooses the decode config from the alpha flag, with one device exception; Rgb565Router uses the
 * shared instance of this class for pages that qualify.
 */
package app.ui;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * RGB_565 固定策略：无透明通道时返回 RGB_565
 */
public final class Rgb565ConfigStrategy extends BitmapConfigStrategy {
    @Override
    public final Bitmap.Config decodeConfig(String imageUrl, int imageWidth,
                       int imageHeight, int targetWidth, int targetHeight,
                       boolean hasAlpha, ImageRequestOptions options) {
        // Exception: an opaque image still gets ARGB_8888 on a device whose lowercased brand
        // contains the listed name, whose device name contains "15" and which runs API level 25;
        // every other opaque image gets RGB_565.
        if (!hasAlpha) {
            String brand = Build.BRAND;
            if (brand != null &&
                    brand.toLowerCase(Locale.ENGLISH).indexOf("meizu") > -1
            ) {
                String device = Build.DEVICE;
                if (!TextUtils.isEmpty(device)
                        && device.contains("15")
                        && Build.VERSION.SDK_INT == 25
                ) {
                    return Bitmap.Config.ARGB_8888;
                }
            }
            return Bitmap.Config.RGB_565;
        }
        return Bitmap.Config.ARGB_8888;
    }
}
