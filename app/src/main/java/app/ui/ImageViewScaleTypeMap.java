/*
 * Builds a lookup table once, at class load, from each ImageView.ScaleType ordinal to a case
 * number from 1 to 7 so code can branch on that number; any constant not listed here, such as
 * MATRIX, keeps 0.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageViewScaleTypeMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] is = new int[ImageView.ScaleType.values().length];
        // Each entry has its own try so that a ScaleType constant missing at run time raises
        // NoSuchFieldError for that entry alone, leaving its slot 0 while the other entries still
        // fill.
        try {
            is[ImageView.ScaleType.FIT_XY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageView.ScaleType.CENTER_CROP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageView.ScaleType.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageView.ScaleType.FIT_END.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[ImageView.ScaleType.FIT_START.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = is;
    }
}
