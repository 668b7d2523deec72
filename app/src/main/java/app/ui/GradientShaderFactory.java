/*
 * Builds a linear gradient shader that runs from the drawable's top-left to bottom-right corner,
 * spreading the stored colors evenly and clamping past the ends.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class GradientShaderFactory extends ShapeDrawable.ShaderFactory {
    public final int[] colors;

    public GradientShaderFactory(int[] colors) {
        this.colors = colors;
    }

    @Override
    public final Shader resize(int rw, int rh) {
        return new LinearGradient(0.0f, 0.0f, rw, rh, colors, null, Shader.TileMode.CLAMP);
    }
}
