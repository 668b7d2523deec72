/*
 * Base type that picks a Bitmap.Config from the URL, source and target sizes, alpha flag and
 * request options; subclasses differ only in decodeConfig. Rgb565Router reuses the two shared
 * fixed instances declared here, so it creates no new fixed strategy for each decode.
 */
package app.ui;

import android.graphics.Bitmap;

public abstract class BitmapConfigStrategy {

    public static final Rgb565ConfigStrategy rgb565Strategy =  new Rgb565ConfigStrategy();
    public static final Argb8888Strategy argb8888Strategy = new Argb8888Strategy();

    /**
     * 当前生效的策略，默认 ARGB_8888（原行为），动态路由时替换为 Rgb565Router
     */
    public static BitmapConfigStrategy current = argb8888Strategy;

    public abstract Bitmap.Config decodeConfig(String imageUrl, int imageWidth,
                                               int imageHeight, int targetWidth, int targetHeight,
                                               boolean hasAlpha, ImageRequestOptions options);
}
