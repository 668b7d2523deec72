/*
 * Chooses a preview width and height from a media width and height, optionally rescales them to a
 * configured height, writes them into the view's layout params and returns them as a Pair of width
 * and height.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;

public final class PreviewSizeCalculator {
    public static Pair fitPreviewSize(int i, int i2, View view) {
        // A null view or a zero dimension returns (-1, -1) and leaves the view untouched.
        if (view == null || i == 0 || i2 == 0) {
            return new Pair(-1, -1);
        }
        float f = (i * 1.0f) / i2;
        float minRatio = CommentMediaHolder.smallToLargeRatio;
        int i4;
        int i3;
        // A ratio below the smaller bound gives a small width and a large height; a ratio above
        // the larger bound gives the reverse.
        if (f < minRatio) {
            i4 = CommentMediaHolder.smallSizePx;
            i3 = CommentMediaHolder.largeSizePx;
        } else if (f <= CommentMediaHolder.largeToSmallRatio && minRatio <= f) {
            // Between the bounds, the shorter side is smallSizePx. For example, 300x600 gives f =
            // 0.5, so the width is smallSizePx and the height is smallSizePx / 0.5, twice the
            // width.
            if (i < i2) {
                i4 = CommentMediaHolder.smallSizePx;
                i3 = (int) (i4 / f);
            } else {
                i3 = CommentMediaHolder.smallSizePx;
                i4 = (int) (i3 * f);
            }
        } else {
            i4 = CommentMediaHolder.largeSizePx;
            i3 = CommentMediaHolder.smallSizePx;
        }
        int intValue = ((Number) ConfigQueue.lazyValue.getValue()).intValue();
        int convert = DimensionUtils2.convert(DpConverter2.convert(intValue));
        // A positive configured size replaces the height and keeps the aspect ratio; for example,
        // 100x200 with a configured 300 becomes 150x300.
        if (convert > 0) {
            i4 = (int) (convert * ((float) i4 / i3));
            i3 = convert;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = i4;
            // The layout height adds gapPx, but the returned Pair does not include it.
            layoutParams.height = i3 + CommentMediaHolder.gapPx;
        }
        return new Pair(Integer.valueOf(i4), Integer.valueOf(i3));
    }
}
