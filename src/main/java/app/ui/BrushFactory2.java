/*
 * Chooses a brush for a paint source: a shader takes priority, a nonzero color gives a color
 * brush, and neither gives null.
 */
package app.ui;

import android.graphics.Shader;

public final class BrushFactory2 {
    public static final BrushBase createBrush(PaintSource spec) {
        Shader shader = spec.shader;
        if (shader == null) {
            // With no shader, color 0 means nothing to draw, so callers get null.
            if (spec.color == 0) {
                return null;
            }
            if (shader == null) {
                return new BrushImpl(ColorUtils5.toColor(spec.color));
            }
        }
        return new ShaderBrush(shader);
    }
}
