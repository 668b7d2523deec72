/*
 * Renders a tinted, blurred glow inside its bounds, plus an optional stroked ring. onBoundsChange
 * does the layout: it sizes the rects, configures the ring paints and sweep gradient, and rebuilds
 * two blurred alpha masks, fromGlow and toGlow, whose centers sit one bounds width apart.
 * updateColor records a new target color and restarts an alpha animator that runs from 0 to 1.
 * draw reads that alpha to fade in both glow passes and to blend fromColor toward toColor.
 * Geometry fields must be set by onBoundsChange before createBlurMask uses them.
 */
package app.ui;

import Y.AUListenerS240S0100000_5;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.animation.DecelerateInterpolator;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class LoadingGlowDrawable extends Drawable {
    /**
     * startColor colors the ring stroke, and endColor supplies the hue of the sweep highlight.
     */
    public final int startColor;
    public final int endColor;
    public final float strokeWidth;
    public final float density;
    /**
     * The factors below are multiplied by strokeWidth, so the whole glow scales with it.
     */
    public final float strokeFactor = 1.5f;
    public final float arcFactor = 0.65f;
    public final float arcOffset = 40f;
    public final float blurRadius = 40f;
    public final float trailOffset = 36f;
    public final boolean showTrail = false;
    public final long animationDuration = 220L;

    public final RectF bounds = new RectF();
    public final RectF innerRect = new RectF();
    public final RectF ringRect = new RectF();

    public final Paint bitmapPaint;
    public final Paint strokePaint;
    public final Paint sweepPaint;

    public Bitmap fromGlow;
    public Bitmap toGlow;
    public ValueAnimator animator;
    /**
     * Animation progress from 0 to 1, which draw multiplies into both glow alphas.
     */
    public float alpha = 1f;
    /**
     * The previous target color; updateColor moves toColor here before taking the new target.
     */
    public int fromColor;
    public int toColor;
    /**
     * Oval geometry set in onBoundsChange and read by createBlurMask.
     */
    public float arcWidth;
    public float arcTop;
    public float arcBottom;

    public LoadingGlowDrawable(int startColor, int endColor, float strokeWidth, float density) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.strokeWidth = strokeWidth;
        this.density = density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        bitmapPaint = paint;
        Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setDither(true);
        strokePaint = ringPaint;
        Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradientPaint.setStyle(Paint.Style.STROKE);
        gradientPaint.setDither(true);
        gradientPaint.setStrokeCap(Paint.Cap.ROUND);
        sweepPaint = gradientPaint;
    }

    // Draws a blurred oval centered at centerX into an alpha-only bitmap.
    public static final Bitmap createBlurMask(LoadingGlowDrawable drawable, int width, int height, float centerX) {
        // The oval is arcWidth wide, centered on centerX, and spans arcTop to arcBottom
        // vertically.
        RectF arcRect = new RectF(
            centerX - drawable.arcWidth / 2f,
            drawable.arcTop,
            centerX + drawable.arcWidth / 2f,
            drawable.arcBottom
        );
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // On an ALPHA_8 bitmap only alpha counts, and -1 has alpha 255, so the oval gives full
        // coverage.
        paint.setColor(-1);
        canvas.drawOval(arcRect, paint);

        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas blurCanvas = new Canvas(blurred);
        Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Blur radius is 40 times strokeWidth; for example, strokeWidth 2 blurs over 80 px.
        blurPaint.setMaskFilter(
            new BlurMaskFilter(drawable.blurRadius * drawable.strokeWidth, BlurMaskFilter.Blur.NORMAL)
        );
        // Drawing the sharp mask through the blur paint produces the soft-edged copy, so the sharp
        // mask can then be recycled.
        blurCanvas.drawBitmap(mask, 0f, 0f, blurPaint);
        ViewUtils2.recycleBitmap(mask);
        return blurred;
    }

    public static void updateColor(LoadingGlowDrawable drawable, GlowBarState state) {
        Integer selectedColor = state.selectedColor;
        // With no selected color, the target becomes 0, which is fully transparent.
        int targetColor = selectedColor != null ? selectedColor.intValue() : 0;
        // The previous target, not the current on-screen blend, becomes the start color, even when
        // an animation is still running.
        drawable.fromColor = drawable.toColor;
        drawable.toColor = targetColor;

        ValueAnimator animator = drawable.animator;
        if (animator != null) {
            // Cancelled so only one animator drives alpha at a time.
            animator.cancel();
        }

        // Resetting to 0 makes the very next draw show both glows at zero alpha (170 * 0 and 150 *
        // 0).
        drawable.alpha = 0f;
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setDuration(drawable.animationDuration);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.addUpdateListener(new AUListenerS240S0100000_5(drawable, 64));
        alphaAnimator.start();
        drawable.animator = alphaAnimator;
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);

        // innerRect stays equal to the bounds and is the round rect that clips both glow passes.
        this.bounds.set(rect);
        this.innerRect.set(rect);

        // Example: strokeWidth 4 gives a 6 px line, and ringRect is inset 3 px on each side so the
        // stroke stays inside the bounds.
        float lineWidth = strokeFactor * strokeWidth;
        ringRect.set(
            rect.left + lineWidth / 2f,
            rect.top + lineWidth / 2f,
            rect.right - lineWidth / 2f,
            rect.bottom - lineWidth / 2f
        );

        strokePaint.setStrokeWidth(lineWidth);
        sweepPaint.setStrokeWidth(lineWidth);

        strokePaint.setColor(startColor);
        // The highlight alpha is the extra opacity endColor adds over startColor. Example:
        // startAlpha 0.2 and endAlpha 0.6 give ratio 0.4/0.8 = 0.5, and 0.5*255+0.5 rounds to 128.
        // When endAlpha is not above startAlpha, the ratio is 0.
        float startAlpha = Color.alpha(startColor) / 255f;
        float endAlpha = Color.alpha(endColor) / 255f;
        float ratio;
        if (endAlpha <= startAlpha) {
            ratio = 0f;
        } else {
            ratio = (endAlpha - startAlpha) / (1f - startAlpha);
        }
        int alphaValue = RangeUtils.clamp((int) ((ratio * 255f) + 0.5f), 0, 255);

        int transparentColor = ColorUtils3.withAlpha(endColor, 0);
        int highlightColor = ColorUtils3.withAlpha(endColor, alphaValue);
        float centerX = ringRect.centerX();
        float centerY = ringRect.centerY();
        // The sweep is transparent everywhere except a narrow peak at the quarter mark, fading in
        // from 0.22 and out by 0.28.
        Shader shader = new SweepGradient(
            centerX,
            centerY,
            new int[]{
                transparentColor,
                transparentColor,
                highlightColor,
                transparentColor,
                transparentColor
            },
            new float[]{0f, 0.22f, 0.25f, 0.28f, 1f}
        );
        Matrix matrix = new Matrix();
        // A SweepGradient starts at 3 o'clock; rotating -90 degrees moves the start to 12 o'clock,
        // so the 0.25 peak lands a quarter turn clockwise from the top.
        matrix.postRotate(-90f, centerX, centerY);
        shader.setLocalMatrix(matrix);
        sweepPaint.setShader(shader);

        // Example: width 200 and strokeWidth 2 give arcWidth 130, arcBottom at bottom minus 72,
        // and arcTop 80 above that.
        arcWidth = rect.width() * arcFactor;
        arcBottom = innerRect.bottom - trailOffset * strokeWidth;
        arcTop = arcBottom - arcOffset * strokeWidth;

        // Old masks are recycled and nulled first, so if the size check below returns early, draw
        // finds null and skips both glow passes.
        Bitmap oldFromGlow = fromGlow;
        if (oldFromGlow != null) {
            oldFromGlow.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(oldFromGlow);
        }
        fromGlow = null;

        Bitmap oldToGlow = toGlow;
        if (oldToGlow != null) {
            oldToGlow.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(oldToGlow);
        }
        toGlow = null;

        // Each dimension is clamped to at least 1, and then anything of 1 or less returns, so both
        // sides need at least 2 px for masks to be built.
        int glowWidth = getBounds().width();
        if (glowWidth < 1) {
            glowWidth = 1;
        }
        int glowHeight = getBounds().height();
        if (glowHeight < 1) {
            glowHeight = 1;
        }
        if (glowWidth <= 1 || glowHeight <= 1) {
            return;
        }
        float glowCenterX = getBounds().exactCenterX();
        fromGlow = createBlurMask(this, glowWidth, glowHeight, glowCenterX);
        // toGlow's oval is centered one full bounds width to the right of fromGlow's.
        toGlow = createBlurMask(this, glowWidth, glowHeight, glowCenterX + getBounds().width());
    }

    @Override
    public final void draw(Canvas canvas) {
        // The corner radius of both clipping round rects is density times strokeWidth.
        float radius = density * strokeWidth;
        Float inset;
        if (showTrail) {
            // The ring's corner radius is the clip radius minus half the line width, floored at 0.
            // Example: density 3 and strokeWidth 2 give 6 - 1.5 = 4.5.
            float offset = strokeFactor * strokeWidth / 2f;
            float value = radius - offset;
            inset = value < 0f ? 0f : value;
        } else {
            inset = null;
        }

        Bitmap fromGlow = this.fromGlow;
        if (fromGlow != null) {
            // The layer isolates the mask, so SRC_IN below keeps the round rect's color only where
            // fromGlow has alpha.
            int save = canvas.saveLayer(bounds, null);
            canvas.drawBitmap(fromGlow, getBounds().left, getBounds().top, bitmapPaint);
            // Alpha 0.5 gives a tint alpha of 85 out of a maximum of 170 at full progress.
            int color = ColorUtils3.blendColor(alpha, fromColor, toColor);
            int alphaValue = (int) (170 * alpha);
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setColor(ColorUtils3.withAlpha(color, alphaValue));
            if (Build.VERSION.SDK_INT >= 29) {
                maskPaint.setBlendMode(BlendMode.SRC_IN);
            } else {
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            }
            canvas.drawRoundRect(innerRect, radius, radius, maskPaint);
            canvas.restoreToCount(save);
        }

        Bitmap toGlow = this.toGlow;
        if (toGlow != null) {
            Paint addPaint = new Paint();
            if (Build.VERSION.SDK_INT >= 29) {
                addPaint.setBlendMode(BlendMode.SCREEN);
            } else {
                addPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
            }
            // The whole layer is composited back with SCREEN, or ADD before API 29, so the white
            // toGlow brightens what is already drawn instead of covering it.
            int save = canvas.saveLayer(bounds, addPaint);
            canvas.drawBitmap(toGlow, getBounds().left, getBounds().top, bitmapPaint);
            // White tint whose alpha reaches at most 150 when alpha is 1.
            int alphaValue = (int) (150 * alpha);
            Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            maskPaint.setColor(ColorUtils3.withAlpha(-1, alphaValue));
            if (Build.VERSION.SDK_INT >= 29) {
                maskPaint.setBlendMode(BlendMode.SRC_IN);
            } else {
                maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            }
            canvas.drawRoundRect(innerRect, radius, radius, maskPaint);
            canvas.restoreToCount(save);
        }

        // The ring draws only when showTrail set an inset; strokePaint paints the base ring and
        // sweepPaint paints the highlight over it.
        if (inset != null) {
            canvas.drawRoundRect(ringRect, inset, inset, strokePaint);
            canvas.drawRoundRect(ringRect, inset, inset, sweepPaint);
        }
    }
}
