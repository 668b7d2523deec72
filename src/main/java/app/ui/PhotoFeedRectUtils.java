/*
 * Rect helpers for photo layout: one checks for a fit-center photo shorter than its container, and
 * two return new Rects moved up or trimmed at the bottom, leaving the input unchanged.
 */
package app.ui;

import android.graphics.Rect;
import android.widget.ImageView;

public final class PhotoFeedRectUtils {

    public static final boolean isCenterFitCropped(ImageLayoutInfo imageLayoutInfo) {
        // A null photoRect counts as not cropped. Example: FIT_CENTER with a photo height of 1500
        // in a 1920 container gives true.
        return imageLayoutInfo.imageScaleType == ImageView.ScaleType.FIT_CENTER && imageLayoutInfo.photoRect != null && imageLayoutInfo.photoRect.height() < imageLayoutInfo.containerHeight;
    }

    public static final Rect shiftUp(int shift, Rect rect) {
        return new Rect(rect.left, rect.top - shift, rect.right, rect.bottom - shift);
    }

    public static final Rect shrinkBottom(int shrinkSize, Rect rect) {
        int left = rect.left;
        int top = rect.top;
        int right = rect.right;
        int bottom = rect.bottom - shrinkSize;
        // Keep the original bottom if shrinking would reach the top.
        if (top >= bottom) {
            bottom = rect.bottom;
        }
        return new Rect(left, top, right, bottom);
    }

}
