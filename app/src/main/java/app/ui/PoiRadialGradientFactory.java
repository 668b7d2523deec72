/*
 * A shader factory that builds a radial gradient anchored at the top-right corner of the drawable
 * and recomputes it each time the drawable is resized. The color and stop arrays are kept as given
 * and reused for every resize.
 */
package app.ui;

import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

public final class PoiRadialGradientFactory extends ShapeDrawable.ShaderFactory {
    public final int[] colors;
    public final float[] positions;

    /**
     * The parameter order is positions, then colors. RadialGradient expects the positions to be
     * null or the same length as the colors.
     */
    public PoiRadialGradientFactory(float[] positions, int[] colors) {
        this.colors = colors;
        this.positions = positions;
    }

    @Override
    public final Shader resize(int width, int height) {
        // Integer division, so an odd height rounds down (401 gives 200).
        int halfHeight = height / 2;
        // The radius reaches from the corner (width, 0) to the middle of the left edge. For
        // example, 300x400 gives sqrt(90000 + 40000) ≈ 360.6. CLAMP repeats the last color beyond
        // that radius.
        float sqrt = (float) Math.sqrt((width * width) + (halfHeight * halfHeight));
        return new RadialGradient(width, 0.0f, sqrt, this.colors, this.positions, Shader.TileMode.CLAMP);
    }
}
