/*
 * Lookup table from an ImageView.ScaleType ordinal to a switch case number: CENTER_CROP maps to 1,
 * and every other scale type stays 0.
 */
package app.ui;

import android.widget.ImageView;

public final class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        int[] map = new int[ImageView.ScaleType.values().length];
        try {
            map[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // Constant missing at runtime; leave the slot unmapped.
        }
        $SwitchMap$android$widget$ImageView$ScaleType = map;
    }
}
