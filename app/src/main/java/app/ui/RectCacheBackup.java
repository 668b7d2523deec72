/*
 * Same shape as RectCache: one public, initially empty SparseArray mapping ints to Rects.
 */
package app.ui;

import android.graphics.Rect;
import android.util.SparseArray;

public final class RectCacheBackup {
    public final SparseArray<Rect> rects = new SparseArray<Rect>();
}
