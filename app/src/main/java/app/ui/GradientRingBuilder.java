/*
 * Collects the settings for a sweep-gradient ring: stroke width, corner radius, colors, angles,
 * animation, center offset, alpha and a position callback. The chaining methods check each value
 * alone and return this, so they can be chained. build() then runs validate(), which checks the
 * rules that span fields. The plain get/set pairs read and write the same fields with no checks.
 * GradientRingView2 reads them through the getters to configure a SweepRingDrawable, turning
 * angles into fractions of a turn.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

/**
 * 彩色渐变环形背景构建器，用于构建和配置渐变环形背景的参数
 */
public final class GradientRingBuilder implements SelfBuilder {
    public float strokeWidth;
    public float cornerRadius;
    public int[] colors;
    /**
     * Null means no explicit stops. When set, validate() requires one angle per color.
     */
    public int[] angles;
    public boolean animate;
    public long animationDuration;
    public float centerOffsetX;
    public float centerOffsetY;
    /**
     * SweepRingDrawable calls this with its bounds width and height. The returned array replaces
     * the angle-based stops.
     */
    public Function2<? super Integer, ? super Integer, float[]> positionCalculator;
    public int alpha;

    public GradientRingBuilder() {
        this.strokeWidth = 4.0f;
        this.cornerRadius = 8.0f;
        // Seven colors whose first and last entries are equal, so a sweep gradient meets itself
        // with no seam at the start angle. The other defaults are: no angles, no animation, zero
        // center offset and no position callback.
        this.colors = new int[]{-65536, -256, -16711936, -16711681, -16776961, -65281, -65536};
        this.animationDuration = 1000L;
        this.alpha = 255;
    }

    public final float getStrokeWidth$tools_ai_uikit_release() {
        return this.strokeWidth;
    }

    public final void setStrokeWidth$tools_ai_uikit_release(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public final float getCornerRadius$tools_ai_uikit_release() {
        return this.cornerRadius;
    }

    public final void setCornerRadius$tools_ai_uikit_release(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public final int[] getColors$tools_ai_uikit_release() {
        return this.colors;
    }

    public final void setColors$tools_ai_uikit_release(int[] colors) {
        this.colors = colors;
    }

    public final int[] getAngles$tools_ai_uikit_release() {
        return this.angles;
    }

    public final void setAngles$tools_ai_uikit_release(int[] angles) {
        this.angles = angles;
    }

    public final boolean getAnimate$tools_ai_uikit_release() {
        return this.animate;
    }

    public final void setAnimate$tools_ai_uikit_release(boolean animate) {
        this.animate = animate;
    }

    public final long getAnimationDuration$tools_ai_uikit_release() {
        return this.animationDuration;
    }

    public final void setAnimationDuration$tools_ai_uikit_release(long duration) {
        this.animationDuration = duration;
    }

    public final float getCenterOffsetX$tools_ai_uikit_release() {
        return this.centerOffsetX;
    }

    public final void setCenterOffsetX$tools_ai_uikit_release(float offsetX) {
        this.centerOffsetX = offsetX;
    }

    public final float getCenterOffsetY$tools_ai_uikit_release() {
        return this.centerOffsetY;
    }

    public final void setCenterOffsetY$tools_ai_uikit_release(float offsetY) {
        this.centerOffsetY = offsetY;
    }

    public final Function2<Integer, Integer, float[]> getDynamicPosCalculate$tools_ai_uikit_release() {
        return (Function2<Integer, Integer, float[]>) this.positionCalculator;
    }

    public final void setDynamicPosCalculate$tools_ai_uikit_release(Function2<? super Integer, ? super Integer, float[]> calculator) {
        this.positionCalculator = calculator;
    }

    public final int getAlpha$tools_ai_uikit_release() {
        return this.alpha;
    }

    public final void setAlpha$tools_ai_uikit_release(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public GradientRingBuilder build() {
        // Returns this same instance, not a copy, so later setter calls still change what build()
        // returned.
        return validate();
    }

    /**
     * Null clears the angles and an empty array is rejected. The length is checked against colors
     * only in validate(), since colors may be set after angles.
     */
    public final GradientRingBuilder angles(int[] anglesVal) {
        int[] copy;
        if (anglesVal != null) {
            if (anglesVal.length == 0) {
                throw new IllegalArgumentException("Angles array cannot be empty");
            }
            // Cloned so that later edits to the caller's array do not reach this builder.
            copy = anglesVal.clone();
        } else {
            copy = null;
        }
        this.angles = copy;
        return this;
    }

    public final GradientRingBuilder animate(boolean animateVal, long durationVal) {
        this.animate = animateVal;
        // The duration is replaced only when turning animation on with a positive value. For
        // example, animate(true, 0) keeps the current 1000 ms, and animate(false, 500) leaves the
        // duration unchanged.
        if (animateVal && durationVal > 0L) {
            this.animationDuration = durationVal;
        }
        return this;
    }

    public final GradientRingBuilder centerOffset(float xVal, float yVal) {
        this.centerOffsetX = xVal;
        this.centerOffsetY = yVal;
        return this;
    }

    public final GradientRingBuilder cornerRadius(float radiusVal) {
        // The negated test rejects NaN as well as negative values.
        if (!(radiusVal >= 0.0f)) {
            throw new IllegalArgumentException("Corner radius must be non-negative");
        }
        this.cornerRadius = radiusVal;
        return this;
    }

    public final GradientRingBuilder dynamicPositionCalculate(Function2<? super Integer, ? super Integer, float[]> calculateVal) {
        this.positionCalculator = calculateVal;
        return this;
    }

    public final GradientRingBuilder alpha(int alphaVal) {
        // Accepts 0 through 255; 256 and -1 both throw.
        if (alphaVal < 0 || alphaVal >= 256) {
            throw new IllegalArgumentException("Alpha must be in range 0-255");
        }
        this.alpha = alphaVal;
        return this;
    }

    public final GradientRingBuilder colors(int[] colorsVal) {
        // A null array throws NullPointerException from the length read. Fewer than two colors is
        // rejected.
        if (colorsVal.length < 2) {
            throw new IllegalArgumentException("Colors array must contain at least 2 colors");
        }
        this.colors = colorsVal.clone();
        return this;
    }

    public final GradientRingBuilder strokeWidth(float widthVal) {
        // Rejects zero, negative values and NaN.
        if (!(widthVal > 0.0f)) {
            throw new IllegalArgumentException("Stroke width must be positive");
        }
        this.strokeWidth = widthVal;
        return this;
    }

    public GradientRingBuilder validate() {
        int[] anglesArray = this.angles;
        // With the seven default colors, an angles array of six entries throws here.
        if (anglesArray != null && anglesArray.length != this.colors.length) {
            throw new IllegalArgumentException("Angles array length must match colors array length");
        }
        // animate() never stores a non-positive duration, so this check catches values written
        // through setAnimationDuration or the public field.
        if (this.animate && this.animationDuration <= 0L) {
            throw new IllegalArgumentException("Animation duration must be positive when animation is enabled");
        }
        return this;
    }
}
