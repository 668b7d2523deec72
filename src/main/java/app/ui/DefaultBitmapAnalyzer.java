/*
 * Implements BitmapAnalyzer by forwarding both calls unchanged to one BitmapSizeCalculator, built
 * once per instance with the arguments true, false and 2.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;

public final class DefaultBitmapAnalyzer implements BitmapAnalyzer {
    public final BitmapSizeCalculator analyzer = new BitmapSizeCalculator(true, false, 2);

    @Override
    public final ValueTriple<Integer, Integer, Integer> analyzeBitmap(Bitmap bitmap) {
        return this.analyzer.analyzeBitmap(bitmap);
    }

    @Override
    public final Pair<Integer, Integer> measureBitmap(Bitmap bitmap) {
        return this.analyzer.measureBitmap(bitmap);
    }
}
