/*
 * Builds a vertical two-colour linear gradient drawable.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class GradientDrawableFactory {
    public static Drawable createGradient(int colorStart, int colorEnd) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 0 is GradientDrawable.RECTANGLE and gradient type 0 is LINEAR_GRADIENT.
        gradientDrawable.setShape(0);
        gradientDrawable.setGradientType(0);
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        gradientDrawable.setOrientation(orientation);
        // With TOP_BOTTOM orientation, colorStart is drawn at the top edge and colorEnd at the
        // bottom.
        gradientDrawable.setColors(new int[]{colorStart, colorEnd});
        return gradientDrawable;
    }
}
