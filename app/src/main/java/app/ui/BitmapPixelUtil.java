/*
 * Reads one pixel from a bitmap after clamping both coordinates to its edges, so an out-of-range
 * position returns the nearest border pixel.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;

public final class BitmapPixelUtil {
    public static final int ORIGIN = 0;

    public static int getClampedPixel(int i, int i2, Bitmap bitmap) {
        // Clamp the coordinates into the bitmap bounds before reading the pixel.
        if (i < 0) {
            i = 0;
        } else if (i >= bitmap.getWidth()) {
            i = bitmap.getWidth() - 1;
        }
        if (i2 < 0) {
            i2 = 0;
        } else if (i2 >= bitmap.getHeight()) {
            i2 = bitmap.getHeight() - 1;
        }
        // Example: on a 100x50 bitmap, (-3, 70) is clamped to (0, 49) before getPixel is called.
        Pair<Integer, Integer> pair = new Pair<>(Integer.valueOf(i), Integer.valueOf(i2));
        return bitmap.getPixel(((Number) pair.getFirst()).intValue(), ((Number) pair.getSecond()).intValue());
    }
}
