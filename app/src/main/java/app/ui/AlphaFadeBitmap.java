/*
 * Builds a copy of a bitmap whose alpha fades row by row. The constructor picks a reversed or
 * linear fade curve from the fade start and end rows. applyFade asks that curve for each row's
 * fraction, turns the fraction into an alpha and writes it over every pixel of the row.
 */
package app.ui;

import android.graphics.Bitmap;

public final class AlphaFadeBitmap {
    public final Bitmap bitmap;
    public final FadeCurve curve;

    public AlphaFadeBitmap(Bitmap bitmap, int fadeStartY, int fadeEndY, boolean isReversed) {
        this.bitmap = bitmap;
        this.curve = isReversed
                ? new ReverseFadeCurve(fadeStartY, fadeEndY)
                : new LinearFadeCurve(fadeStartY, fadeEndY);
    }

    public final Bitmap applyFade() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int rowIndex = 0;
        for (int row = 0; row < height; ++row) {
            // With the linear curve from row 0 to row 100, row 50 gives fraction 0.5 and alpha
            // 127, since 127.5 is truncated.
            double t = curve.fractionAt(rowIndex);
            int alpha = curve.toAlpha(t);
            int pixelOffset = rowIndex * width;
            for (int x = 0; x < width; ++x) {
                // Keep each pixel's RGB and replace only its alpha
                pixels[pixelOffset + x] = (pixels[pixelOffset + x] & 0xFFFFFF) | (alpha << 24);
            }
            ++rowIndex;
        }

        // The result is a new ARGB_8888 bitmap built from the edited pixel array, so the source
        // bitmap keeps its pixels.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
