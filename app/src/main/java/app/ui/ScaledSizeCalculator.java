/*
 * Picks a display width and height from a scale factor. The scale's band chooses the formula, and
 * results are capped by the maximums.
 */
package app.ui;

import kotlin.Pair;

public final class ScaledSizeCalculator {
    public static final int ZERO = 0;

    // Fits a width/height pair to the given ratio within the maximum bounds.
    public static Pair fitScaledSize(float scale, int width, int maxWidth, int height, int maxHeight) {
        int resultWidth = width;
        int resultHeight = height;

        try {
            if (scale <= 0.5f) {
                // Width is kept. Example: scale 0.5 and width 100 give height 200, capped at
                // maxHeight.
                resultHeight = Math.min(DimenUtils3.roundToInt(width / scale), maxHeight);
            } else if (scale > 0.5f && scale < 1.0f) {
                // Height fills maxHeight. Example: scale 0.75 and maxHeight 400 give width 300.
                resultWidth = DimenUtils3.roundToInt(maxHeight * scale);
                resultHeight = maxHeight;
            } else if (scale == 1.0f) {
                resultWidth = Math.min(maxWidth, maxHeight);
                resultHeight = Math.min(maxWidth, maxHeight);
            } else if (scale > 1.0f && scale < 2.0f) {
                // Width fills maxWidth and the cast truncates. Example: scale 1.5 and maxWidth 301
                // give height 200.
                resultHeight = (int) (maxWidth / scale);
                resultWidth = maxWidth;
            } else {
                // Reached for scale 2 or more, and also for NaN, because every comparison above is
                // false; height is kept.
                resultWidth = Math.min(DimenUtils3.roundToInt(height * scale), maxWidth);
            }
        } catch (Exception e) {
            // Any exception falls back to a square whose side is the smaller of the two maximums.
            resultWidth = Math.min(maxWidth, maxHeight);
            resultHeight = Math.min(maxWidth, maxHeight);
        }
        return new Pair(resultWidth, resultHeight);
    }
}
