/*
 * Builds a linear-gradient shader from colors, stops, an end point and per-call offsets, mirrored
 * on x by a fixed local matrix. It returns the cached shader while the offsets and end point match
 * the last call. setColorStops replaces the colors and stops and drops the cache. setEndX and
 * setEndY change the end point that the cache check compares.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;

import java.util.List;

public final class GradientShaderProvider implements GradientShaderParams {
    public double cachedEndX;
    public double cachedEndY;
    public LinearGradient cachedGradient;
    public double cachedX;
    public double cachedY;
    /**
     * setColorStops must run before createShader, since LinearGradient rejects fewer than two
     * colors.
     */
    public int[] colors = new int[0];
    public double endX;
    public double endY;
    public final Matrix localMatrix;
    public boolean reversed;
    public float[] stops = new float[0];

    public GradientShaderProvider() {
        Matrix matrix = new Matrix();
        // Flips x about x = 0, so every shader built here is mirrored horizontally.
        matrix.setScale(-1.0f, 1.0f);
        this.localMatrix = matrix;
        // NaN never compares equal, so these keys cannot match before the first shader is stored.
        this.cachedY = Double.NaN;
        this.cachedX = Double.NaN;
        this.cachedEndY = Double.NaN;
        this.cachedEndX = Double.NaN;
    }

    @Override
    public void setEndX(double endX) {
        this.endX = endX;
    }

    @Override
    public void setEndY(double endY) {
        this.endY = endY;
    }

    @Override
    public void setColorStops(List<Integer> colors, List<Float> stops, boolean reversed) {
        this.colors = ListUtils.toIntArray(colors);
        this.stops = ListUtils.toFloatArray(stops);
        this.reversed = reversed;
        this.cachedGradient = null;
    }

    @Override
    public Shader createShader(float width, double yOffset, double xOffset) {
        float gradientEndX;
        // The cache key is only the two offsets and the end point. Colors, stops, reversed and
        // width are not compared; setColorStops clears the cached shader instead.
        LinearGradient linearGradientCreateShader = this.cachedGradient;
        // 参数未变化时复用缓存的渐变
        if (linearGradientCreateShader != null && this.cachedY == yOffset && this.cachedX == xOffset && this.cachedEndY == this.endY && this.cachedEndX == this.endX) {
            return linearGradientCreateShader;
        }
        // Example: offsets x 10 and y 5 with end 100, 50 give a start of (-10, -5). The end is
        // (-10, 45), or (90, 45) when reversed.
        float startX = -((float) xOffset);
        float startY = -((float) yOffset);
        // When not reversed, the end X equals the start X, so the gradient runs straight down.
        if (this.reversed) {
            gradientEndX = (float) (this.endX - xOffset);
        } else {
            gradientEndX = startX;
        }
        float gradientEndY = (float) (this.endY - yOffset);
        LinearGradient linearGradientCreateShader2 = new LinearGradient(startX, startY, gradientEndX, gradientEndY, this.colors, this.stops, Shader.TileMode.CLAMP);
        linearGradientCreateShader2.setLocalMatrix(this.localMatrix);
        this.cachedGradient = linearGradientCreateShader2;
        this.cachedY = yOffset;
        this.cachedX = xOffset;
        this.cachedEndY = this.endY;
        this.cachedEndX = this.endX;
        return linearGradientCreateShader2;
    }

}
