/*
 * Takes one dominant color over the whole bitmap and derives two darker shades from it by scaling
 * each RGB channel to 80% and 40%. computeColors returns (80% shade, 40% shade, dominant).
 * analyzeBitmapPair keeps only the two shades. A bitmap that fails validation uses a fixed
 * mid-gray as its dominant color.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import kotlin.Pair;

public final class BitmapPalette implements BitmapAnalyzer {
    public static final int DEFAULT_COLOR = Color.rgb(102, 102, 102);

    public static final Triple<Integer, Integer, Integer> computeColors(Bitmap bitmap) {
        // Null params leave the extraction config with its own settings, so no ColorParams tuning
        // applies here.
        int dominantColor = BitmapValidator2.isValid(bitmap)
            ? ColorExtractor.getDominantColor(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null)
            : DEFAULT_COLOR;
        // Example: dominant (200,100,50) gives (160,80,40) here and (80,40,20) below; each scaled
        // channel goes through DimenUtils3.roundToChannel, and Color.rgb makes the result fully
        // opaque.
        int gradientColor1 = Color.rgb(
            DimenUtils3.roundToChannel(Color.red(dominantColor) * 0.8f),
            DimenUtils3.roundToChannel(Color.green(dominantColor) * 0.8f),
            DimenUtils3.roundToChannel(Color.blue(dominantColor) * 0.8f));
        int gradientColor2 = Color.rgb(
            DimenUtils3.roundToChannel(Color.red(dominantColor) * 0.4f),
            DimenUtils3.roundToChannel(Color.green(dominantColor) * 0.4f),
            DimenUtils3.roundToChannel(Color.blue(dominantColor) * 0.4f));
        Pair<Integer, Integer> gradientColors = new Pair<>(gradientColor1, gradientColor2);
        int left = gradientColors.getFirst();
        int right = gradientColors.getSecond();
        return new Triple<>(left, right, dominantColor);
    }

    @Override
    public final Triple<Integer, Integer, Integer> analyzeBitmap(Bitmap bitmap) {
        return computeColors(bitmap);
    }

    @Override
    public final Pair<Integer, Integer> analyzeBitmapPair(Bitmap bitmap) {
        Triple<Integer, Integer, Integer> result = computeColors(bitmap);
        return new Pair<>((int) result.getFirst(), (int) result.getSecond());
    }
}
