package app.ui;

import android.graphics.Bitmap;

import kotlin.Pair;

/**
 * prepareOriginFile takes the first two triple values as sizePair and the third as quality.
 */
public interface BitmapAnalyzer {
    ValueTriple<Integer, Integer, Integer> analyzeBitmap(Bitmap bitmap);

    Pair<Integer, Integer> measureBitmap(Bitmap bitmap);
}
