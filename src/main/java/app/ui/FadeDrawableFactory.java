/*
 * Builds a rectangular PaintDrawable whose shader factory receives eight black color stops whose
 * alpha rises along a cubic curve from zero up to ceil(255 × f).
 */
package app.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public final class FadeDrawableFactory {
    public static final Drawable createFadeDrawable(float f) {
        // Always 8 stops.
        int max = Math.max(8, 4);
        ShapeDrawable paintDrawable = new PaintDrawable();
        paintDrawable.setShape(new RectShape());
        int[] array = new int[max];
        // For f = 0.5 this is ceil(127.5) = 128.
        int alphaLevel = (int) Math.ceil(255 * f);
        int color = alphaLevel << 24;
        int alpha = Color.alpha(color);
        // Alpha ramps up along a cubic curve across the gradient stops.
        for (int index = 0; index < max; index++) {
            // RGB bits are zero, so each stop is black with alpha 128 × (index/7)³ for f = 0.5:
            // stop 0 gets 0, stop 3 gets 10, stop 7 gets 128.
            array[index] = (0xFFFFFF & color) | (((int) (alpha * Math.max(0.0f, Math.min(1.0f, (float) Math.pow((index * 1.0f) / (max - 1), 3.0d)))) << 24));
        }
        paintDrawable.setShaderFactory(new GradientShaderFactory2(0.0f, 0.0f, 0.0f, 1.0f, array));
        return paintDrawable;
    }
}
