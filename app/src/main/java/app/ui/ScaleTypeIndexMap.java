/*
 * Filled once when the class loads: each ImageView.ScaleType ordinal indexes a case number, 1 for
 * FIT_CENTER, 2 for CENTER_CROP and 0 for every other type.
 */
package app.ui;

import android.widget.ImageView;

/**
 * Ordinal table for switches over ImageView.ScaleType (FIT_CENTER and CENTER_CROP).
 */
public final class ScaleTypeIndexMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] ordinals = new int[ImageView.ScaleType.values().length];
        // A NoSuchFieldError is swallowed so a missing constant just leaves its slot at 0.
        try {
            ordinals[ImageView.ScaleType.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$widget$ImageView$ScaleType = ordinals;
    }
}
