/*
 * Produces a small blurred thumbnail. The source is scaled down by a factor chosen from its size,
 * optionally center-cropped to a requested width-to-height ratio, then blurred into a new
 * ARGB_8888 bitmap. Intermediate bitmaps are recycled along the way, and null is returned when the
 * crop would be empty.
 */
package app.ui;

import android.graphics.Bitmap;

/* Shrinks a bitmap, crops it to the given aspect ratio when needed and blurs the result. */
public final class BitmapDownscaler {
    public static Bitmap downscale(float widthRatioToHeight, Bitmap originBitmap) {
        float scale;
        int scaledWidth;
        int scaledHeight;

        int bitmapWidth = originBitmap.getWidth();
        int bitmapHeight = originBitmap.getHeight();

        // Smaller sources keep more of their pixels: a 1080x1920 image falls in the 0.1 tier and
        // becomes 108x192, while a source with an 80-pixel side takes 0.6.
        if (bitmapWidth < 100 || bitmapHeight < 100) {
            scale = 0.6f;
        } else if (bitmapWidth < 200 || bitmapHeight < 200) {
            scale = 0.3f;
        } else {
            scale = 0.1f;
        }

        int finalWidth = Math.round(bitmapWidth * scale);
        int finalHeight = Math.round(bitmapHeight * scale);

        Bitmap blurWorkBitmap = Bitmap.createScaledBitmap(originBitmap, finalWidth, finalHeight, false);
        if ((widthRatioToHeight != 0.0f) && (Math.abs((((float) finalWidth) / ((float) finalHeight)) - 5) > 0.2f)) {
            // Holds the height that a full-width crop would need. With 108x192 and ratio 0.747
            // that is 144, which fits, so the crop is 108x144 starting 24 rows down.
            scaledWidth = (int) (((float) finalWidth) / widthRatioToHeight);
            if (scaledWidth > finalHeight) {
                scaledHeight = finalHeight;
                scaledWidth = (int) (((float) finalHeight) * widthRatioToHeight);
            } else {
                scaledHeight = scaledWidth;
                scaledWidth = finalWidth;
            }
            // Integer truncation can shrink a side to zero, which createBitmap rejects, so null is
            // returned instead.
            if (scaledWidth <= 0 || scaledHeight <= 0) {
                return null;
            }
            Bitmap finalBitmap = Bitmap.createBitmap(blurWorkBitmap, (finalWidth - scaledWidth) >> 1, (finalHeight - scaledHeight) >> 1, scaledWidth, scaledHeight);
            ViewUtils5.recycleBitmap(blurWorkBitmap);
            blurWorkBitmap = finalBitmap;
        } else {
            scaledHeight = finalHeight;
            scaledWidth = finalWidth;
        }
        Bitmap output = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
        StackBlur.blur(blurWorkBitmap, output, 5);
        ViewUtils5.recycleBitmap(blurWorkBitmap);

        return output;
    }
}
