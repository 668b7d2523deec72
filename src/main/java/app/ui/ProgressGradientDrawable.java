/*
 * Draws a pill-shaped fill with a diagonal linear gradient that moves from startGradient to
 * endGradient as progress goes from 0 to 1. The shader is rebuilt whenever the bounds or the
 * progress change, and setProgress then invalidates the drawable. The bottom edge also rises by
 * bottomInset times progress. The two configurations must have the same number of colors, and the
 * constructor enforces this.
 */
package app.ui;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class ProgressGradientDrawable extends Drawable implements ProgressTarget {

    public final GradientConfig2 startGradient;
    public final GradientConfig2 endGradient;
    public final ArgbEvaluator colorEvaluator;
    public final Paint paint;
    public final int bottomInset;
    public float progress;

    public ProgressGradientDrawable(int bottomInset, GradientConfig2 startGradient, GradientConfig2 endGradient) {
        this.bottomInset = bottomInset;
        this.startGradient = startGradient;
        this.endGradient = endGradient;
        // Colors are blended stop by stop, so a mismatch has no pairing. The constructor rejects
        // it up front with IllegalArgumentException.
        if (startGradient.colors.length != endGradient.colors.length) {
            "Start and end gradients must have the same number of colors".toString();
            throw new IllegalArgumentException("Start and end gradients must have the same number of colors");
        }
        this.colorEvaluator = new ArgbEvaluator();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.paint = paint;
    }

    public void updateShader() {
        // With empty bounds no shader is built. Until the bounds become non-empty, the paint has
        // no shader.
        if (getBounds().width() <= 0 || getBounds().height() <= 0) {
            return;
        }
        int colorStopsCount = this.startGradient.colors.length;
        int[] currentRenderColors = new int[colorStopsCount];
        for (int i = 0; i < colorStopsCount; i++) {
            // Each stop's color is blended linearly per ARGB channel between the two gradients.
            Object obj = this.colorEvaluator.evaluate(this.progress, this.startGradient.colors[i], this.endGradient.colors[i]);
            currentRenderColors[i] = ((Integer) obj).intValue();
        }
        float[] currentRenderOffsets = null;
        // Positions are needed only if either gradient defines offsets. Otherwise null lets
        // LinearGradient space the colors evenly.
        if (!(this.startGradient.offsets == null && this.endGradient.offsets == null)) {
            int colorStopsCount2 = this.startGradient.colors.length;
            currentRenderOffsets = new float[colorStopsCount2];
            for (int i2 = 0; i2 < colorStopsCount2; i2++) {
                float[] offsets = this.startGradient.offsets;
                Float startOffset = offsets == null ? null : Nullable.getOrNull(i2, offsets);
                // A stop with no explicit offset falls back to even spacing i/(n-1). For example,
                // stop 1 of 3 gets 0.5.
                float startPosition = startOffset != null ? startOffset.floatValue() : (float) i2 / (this.startGradient.colors.length - 1);
                float[] offsets2 = this.endGradient.offsets;
                Float endOffset = offsets2 == null ? null : Nullable.getOrNull(i2, offsets2);
                float endPosition = endOffset != null ? endOffset.floatValue() : (float) i2 / (this.endGradient.colors.length - 1);
                // Positions are interpolated linearly. For example, a start position of 0.5 and an
                // end position of 0.8 at progress 0.5 give 0.65.
                currentRenderOffsets[i2] = startPosition + (endPosition - startPosition) * this.progress;
            }
        }
        // The gradient runs from the top-left to the bottom-right corner of the bounds. CLAMP
        // extends the end colors beyond that span.
        this.paint.setShader(new LinearGradient(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, currentRenderColors, currentRenderOffsets, Shader.TileMode.CLAMP));
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom - (this.bottomInset * this.progress), 1000.0f, 1000.0f, this.paint);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void onBoundsChange(Rect r) {
        super.onBoundsChange(r);
        // The gradient's endpoints come from the bounds, so the shader must be rebuilt whenever
        // the bounds change.
        updateShader();
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    // app.ui.ProgressTarget
    @Override
    public void setProgress(float progress) {
        // progress must be stored before updateShader runs, because the rebuild reads this field.
        this.progress = progress;
        updateShader();
        invalidateSelf();
    }
}
