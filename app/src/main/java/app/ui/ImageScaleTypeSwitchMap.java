/*
 * Holds a table, filled once at class load, that maps each ImageView.ScaleType ordinal to a
 * number: FIT_XY 1, FIT_START 2, FIT_CENTER 3, FIT_END 4, CENTER 5, CENTER_CROP 6, CENTER_INSIDE
 * 7, and 0 for any scale type not listed.
 */
package app.ui;

import android.widget.ImageView;

public final class ImageScaleTypeSwitchMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] map = new int[ImageView.ScaleType.values().length];
        // Each catch lets a constant that is missing at run time leave its slot at 0 instead of
        // failing class loading.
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
