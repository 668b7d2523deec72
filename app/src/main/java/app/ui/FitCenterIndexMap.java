package app.ui;

import android.widget.ImageView;

/**
 * Ordinal table for switches over ImageView.ScaleType that only handle FIT_CENTER.
 */
public final class FitCenterIndexMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        // Every type except FIT_CENTER stays 0, which routes to the default branch.
        int[] ordinals = new int[ImageView.ScaleType.values().length];
        try {
            ordinals[ImageView.ScaleType.FIT_CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$android$widget$ImageView$ScaleType = ordinals;
    }
}
