/*
 * Immutable value holding the orientation flag, scale factor and maximum text width used when
 * rendering effect text. It provides value equality, hashing, a readable string form, and an
 * inverse-scale helper that guards against a zero factor.
 */
package app.ui;

/**
 * Scale information for effect text rendering, tracking portrait/landscape
 * and the resulting scale factor.
 */
public final class EffectTextScaleInfo {
    public final boolean isPortrait;
    public final float scaleFactor;
    public final int maxTextWidth;

    public EffectTextScaleInfo() {
        this(0);
    }

    public EffectTextScaleInfo(int maxTextWidth) {
        this(true, 1.0f, -1);
    }

    /**
     * The canonical constructor; the other two constructors chain down to this one.
     */
    public EffectTextScaleInfo(boolean isPortrait, float scaleFactor, int maxTextWidth) {
        this.isPortrait = isPortrait;
        this.scaleFactor = scaleFactor;
        this.maxTextWidth = maxTextWidth;
    }

    /**
     * Returns the inverse scale factor, or 1.0 if the scale factor is zero.
     */
    public final float getInverseScaleFactor() {
        // Divides 1 by the factor, except that a zero factor yields 1.0 rather than infinity. For
        // example, 2.0 gives 0.5, 0.25 gives 4.0, and 0.0 gives 1.0.
        float f = this.scaleFactor;
        return f == 0.0f ? 1.0f : 1 / f;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EffectTextScaleInfo)) return false;
        EffectTextScaleInfo other = (EffectTextScaleInfo) o;
        if (isPortrait != other.isPortrait) return false;
        // Float.compare makes NaN equal to itself and keeps 0.0f and -0.0f distinct, which matches
        // Float.hashCode in hashCode.
        if (Float.compare(scaleFactor, other.scaleFactor) != 0) return false;
        return maxTextWidth == other.maxTextWidth;
    }

    @Override
    public final int hashCode() {
        // Folds the same three fields that equals compares, using multiplier 31, so equal
        // instances hash alike.
        return ((HashCodes.ofBoolean(isPortrait) * 31 + Float.hashCode(scaleFactor)) * 31) + maxTextWidth;
    }

    @Override
    public final String toString() {
        // Builds the text in a pooled StringBuilder and returns the string produced by passing the
        // builder to release.
        return StringBuilderPool.release(StringBuilderPool.obtain().append("EffectTextScaleInfo(isPortrait=").append(isPortrait)
                .append(", scaleFactor=").append(scaleFactor)
                .append(", maxTextWidth=").append(maxTextWidth).append(')'));
    }
}
