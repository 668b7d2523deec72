/*
 * Contract for reading a bitmap into three integers (analyzeBitmap) or two integers
 * (measureBitmap).
 */
package app.ui;

import kotlin.Triple;

import android.graphics.Bitmap;

import kotlin.Pair;

public interface BitmapAnalyzer {
    Triple<Integer, Integer, Integer> analyzeBitmap(Bitmap bitmap);

    Pair<Integer, Integer> measureBitmap(Bitmap bitmap);
}
