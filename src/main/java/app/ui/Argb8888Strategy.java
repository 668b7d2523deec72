/*
 * Fixed strategy that ignores every argument and returns ARGB_8888; BitmapConfigStrategy keeps its
 * shared instance as the starting current strategy.
 */
package app.ui;

import android.graphics.Bitmap;

public final class Argb8888Strategy extends BitmapConfigStrategy {
    @Override
    public final Bitmap.Config decodeConfig(String imageUrl, int imageWidth,
                       int imageHeight, int targetWidth, int targetHeight,
                       boolean hasAlpha, ImageRequestOptions options) {
        return Bitmap.Config.ARGB_8888;
    }
}
