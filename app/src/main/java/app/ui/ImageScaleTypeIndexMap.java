/*
 * Builds, once when the class loads, a table from each ImageView.ScaleType ordinal to a fixed
 * number: 1 for FIT_XY through 7 for CENTER_INSIDE, in the order shown. Every other scale type,
 * such as MATRIX, keeps the default 0.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageScaleTypeIndexMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] map = new int[ImageView.ScaleType.values().length];
        // A NoSuchFieldError from a constant absent at run time skips just that entry, which then
        // stays 0.
        try {
            map[ImageView.ScaleType.FIT_XY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageView.ScaleType.FIT_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageView.ScaleType.FIT_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageView.ScaleType.FIT_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageView.ScaleType.CENTER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageView.ScaleType.CENTER_CROP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$widget$ImageView$ScaleType = map;
    }
}
