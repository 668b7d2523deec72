/*
 * Same helpers as ChipIconHelper as a separate type: rescale a color's alpha and find a leading
 * TuxIconView child.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;

public final class ChipIconHelperAlt {
    // Scales the alpha channel of the color by the given factor.
    public static int withAlphaFactor(float f, int i) {
        // Alpha is taken from bits 24 to 31, so alpha 200 with factor 0.25 gives 50.
        return ColorUtils8.withAlpha(i, DimensionUtils2.roundToInt(((i >> 24) & 255) * f));
    }

    public static TuxIconView findIconView(FrameLayout frameLayout) {
        View childAt;
        // Returns null for an empty frame or a non-icon first child; only index 0 is checked.
        if (frameLayout.getChildCount() <= 0 || !((childAt = frameLayout.getChildAt(0)) instanceof TuxIconView)) {
            return null;
        }
        return (TuxIconView) childAt;
    }
}
