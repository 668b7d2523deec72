/*
 * Strokes two rounded rectangles inset from the bounds with linear gradients that rotate two full
 * turns per animation cycle, while the two strokes' opacities follow separate curves of the
 * progress field. start() runs a linear 0-to-1 animator over 2400 ms with one update listener and
 * two lifecycle listeners, and the curves in draw are laid out over that 0-to-1 range. Gradients
 * are built lazily in draw and rebuilt after a bounds change, and hiding the drawable stops the
 * animation.
 */
package app.ui;

import Y.AAListenerS301S0100000_5;
import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * 圆角矩形渐变描边加载动画，渐变随进度旋转，内外两层描边透明度分别变化。
 */
public final class GradientRingDrawable extends Drawable implements Animatable {

    public int alpha;
    public float progress;

    public final long duration = 2400L;
    public final float cornerRadius = DpConverter2.toPx(Integer.valueOf(8));
    /**
     * Multiplier on progress for the gradient angle: 2 turns per 0..1 cycle.
     */
    public final int rotationTurns = 2;

    public LinearGradient outerShader;
    public final Paint outerPaint = new Paint(1);
    public final float strokeWidth = DpConverter2.toPx(Double.valueOf(1.5d));
    /**
     * These stay empty unless both colours in the constructor parse; LinearGradient needs at least
     * two colours, so draw relies on that.
     */
    public int[] startColors = new int[0];

    public LinearGradient innerShader;
    public final Paint innerPaint = new Paint(1);
    /**
     * The inset applied on every side of both rectangles; it is also the inner stroke's shadow
     * radius.
     */
    public final float ringInset = DpConverter2.toPx(Integer.valueOf(15));
    public int[] endColors = new int[0];
    public final RectF outerRect = new RectF();
    public final RectF innerRect = new RectF();
    public final Matrix rotationMatrix = new Matrix();
    /**
     * Set by onBoundsChange and cleared once draw rebuilds both shaders for the new rectangles.
     */
    public boolean shadersDirty = true;

    public ValueAnimator animator;

    public GradientRingDrawable() {
        this.outerPaint.setStyle(Paint.Style.STROKE);
        this.innerPaint.setStyle(Paint.Style.STROKE);
        this.alpha = 255;

        Integer startColor = ColorUtils2.parseColorOrNull("#C66BFA");
        Integer endColor = ColorUtils2.parseColorOrNull("#00BAB4");
        if (startColor != null && endColor != null) {
            int rgb = startColor;
            int rgb2 = endColor;
            this.startColors = new int[]{rgb, rgb2};
            this.endColors = new int[]{rgb, rgb2};
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        if (getBounds().isEmpty()) return;

        this.outerRect.set(getBounds());
        this.outerRect.inset(this.ringInset, this.ringInset);
        this.innerRect.set(getBounds());
        // Both rectangles get the same inset, so the two strokes lie on the same path and differ
        // only in alpha and the inner one's shadow.
        this.innerRect.inset(this.ringInset, this.ringInset);
        // Bounds no larger than twice the inset leave nothing to draw.
        if (this.outerRect.isEmpty() || this.innerRect.isEmpty()) return;

        // Example: progress 0.3 gives 0.3 * 2 * 360 = 216 degrees, turned about the rectangle
        // centre.
        float progress1 = (this.progress * this.rotationTurns * 360.0f) % 360.0f;
        float centerX = this.outerRect.centerX();
        float centerY = this.outerRect.centerY();
        this.rotationMatrix.reset();
        this.rotationMatrix.setRotate(progress1, centerX, centerY);
        LinearGradient linearGradient = this.outerShader;
        if (linearGradient != null) {
            linearGradient.setLocalMatrix(this.rotationMatrix);
        }
        LinearGradient linearGradient2 = this.innerShader;
        if (linearGradient2 != null) {
            linearGradient2.setLocalMatrix(this.rotationMatrix);
        }

        final float f = this.progress;
        // Outer curve: rises from 0 to 1 over the first sixth, falls linearly to 0.5 by five
        // sixths, then climbs back to 1; at progress 0.5 it is 1 - 0.5 * 0.5 = 0.75, alpha 191.
        float clamp = f < 0.16666667f ? MathUtils4.clamp(f / 0.16666667f, 0.0f, 1.0f) : f < 0.8333333f ? MathUtils4.clamp(1.0f - (((f - 0.16666667f) / 0.6666666f) * 0.5f), 0.5f, 1.0f) : MathUtils4.clamp(((f - 0.8333333f) / 0.16666669f * 0.5f) + 0.5f, 0.5f, 1.0f);
        // Inner curve: the same rise, then holds at 1 and fades to 0 over the last sixth; at 0.9
        // it is 1 - 0.4 = 0.6, alpha 153.
        float clamp2 = this.progress < 0.16666667f ? MathUtils4.clamp(this.progress / 0.16666667f, 0.0f, 1.0f) : this.progress < 0.8333333f ? 1.0f : MathUtils4.clamp(1.0f - ((this.progress - 0.8333333f) / 0.16666669f), 0.0f, 1.0f);

        int outerAlpha = MathUtils4.clampInt((int) (255 * clamp), 0, 255);
        int innerAlpha = MathUtils4.clampInt((int) (255 * clamp2), 0, 255);
        if (this.shadersDirty && !this.outerRect.isEmpty() && !this.innerRect.isEmpty()) {
            RectF rectF = this.outerRect;
            // Null positions spread the colours evenly from the top-left corner to the
            // bottom-right corner.
            this.outerShader = new LinearGradient(rectF.left, rectF.top, rectF.right, rectF.bottom, this.startColors, null, Shader.TileMode.CLAMP);
            RectF rectF2 = this.innerRect;
            this.innerShader = new LinearGradient(rectF2.left, rectF2.top, rectF2.right, rectF2.bottom, this.endColors, null, Shader.TileMode.CLAMP);
            this.shadersDirty = false;
        }

        this.outerPaint.setShader(this.outerShader);
        this.outerPaint.setStrokeWidth(this.strokeWidth);
        this.outerPaint.setAlpha(outerAlpha);
        this.innerPaint.setShader(this.innerShader);
        this.innerPaint.setStrokeWidth(this.strokeWidth);
        Integer shadowColor = ColorUtils2.parseColorOrNull("#C66BFA");
        if (shadowColor != null) {
            int rgb = shadowColor;
            // Glow around the inner stroke, with a radius equal to the inset, in the start colour.
            this.innerPaint.setShadowLayer(this.ringInset, 0.0f, 0.0f, rgb);
        }
        this.innerPaint.setAlpha(innerAlpha);
        canvas.drawRoundRect(this.outerRect, this.cornerRadius, this.cornerRadius, this.outerPaint);
        // Skipped when fully transparent, which avoids the shadowed draw at progress 0 and 1.
        if (innerAlpha != 0) {
            canvas.drawRoundRect(this.innerRect, this.cornerRadius, this.cornerRadius, this.innerPaint);
        }
    }

    @Override
    public final int getAlpha() {
        return this.alpha;
    }

    @Override
    public final void setAlpha(int i) {
        this.alpha = MathUtils4.clampInt(i, 0, 255);
        invalidateSelf();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // no-op
    }

    @Override
    public final int getOpacity() {
        return -3;
    }

    @Override
    public final boolean isRunning() {
        ValueAnimator valueAnimator = this.animator;
        return valueAnimator != null && valueAnimator.isRunning();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        // The shaders depend on the rectangles, so a new size forces a rebuild on the next draw.
        this.shadersDirty = true;
    }

    /**
     * No repeat count is set, so one start() runs a single 2400 ms cycle.
     */
    @Override
    public final void start() {
        if (isRunning()) {
            return;
        }
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(this.duration);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.addUpdateListener(new AUListenerS240S0100000_5(this, 131));
        ofFloat.addListener(new AAListenerS301S0100000_5(this, 52));
        ofFloat.addListener(new AAListenerS301S0100000_5(this, 53));

        this.animator = ofFloat;
        ofFloat.start();
    }

    @Override
    public final void stop() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.animator = null;
    }

    @Override
    public final boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        // Only hiding acts here; becoming visible again does not restart the animation.
        if (!visible) {
            stop();
        }
        return changed;
    }

}
