/*
 * Immutable holder for seven float tuning values used in dominant-color extraction, with
 * value-based equality, hashing and a readable text form. ColorExtractor.getDominantColor copies
 * these values onto the extraction config before it reads the dominant color. When ColorExtractor
 * gets no instance it skips that step and keeps the config's own settings.
 */
package app.ui;

public final class ColorParams {
    public final float colorMergingTolerance;
    public final float lightnessAddition;
    public final float cLeft;
    public final float cRight;
    public final float lLeft;
    public final float lRight;
    public final float strategyThreshold;

    public ColorParams(float colorMergingTolerance, float lightnessAddition, float cLeft,
                       float cRight, float lLeft, float lRight, float strategyThreshold) {
        this.colorMergingTolerance = colorMergingTolerance;
        this.lightnessAddition = lightnessAddition;
        this.cLeft = cLeft;
        this.cRight = cRight;
        this.lLeft = lLeft;
        this.lRight = lRight;
        this.strategyThreshold = strategyThreshold;
    }

    /**
     * Fixed defaults: merging tolerance 1, lightness addition 10, c bounds 0.001 to 0.1, l bounds
     * 0.5 to 0.6, threshold 0.
     */
    public ColorParams() {
        this(
            1.0f,
            10.0f,
            0.001f,
            0.1f,
            0.5f,
            0.6f,
            0.0f
        );
    }

    /**
     * Float.compare is used rather than ==, so two NaN fields count as equal while 0.0f and -0.0f
     * do not; this matches hashCode, which hashes raw bits, so equal objects always hash alike.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorParams)) {
            return false;
        }
        ColorParams that = (ColorParams) other;
        if (Float.compare(this.colorMergingTolerance, that.colorMergingTolerance) != 0) {
            return false;
        }
        if (Float.compare(this.lightnessAddition, that.lightnessAddition) != 0) {
            return false;
        }
        if (Float.compare(this.cLeft, that.cLeft) != 0) {
            return false;
        }
        if (Float.compare(this.cRight, that.cRight) != 0) {
            return false;
        }
        if (Float.compare(this.lLeft, that.lLeft) != 0) {
            return false;
        }
        if (Float.compare(this.lRight, that.lRight) != 0) {
            return false;
        }
        return Float.compare(this.strategyThreshold, that.strategyThreshold) == 0;
    }

    /**
     * Hash with multiplier 31 over each field's raw float bits, in declaration order; int overflow
     * simply wraps, which is fine for a hash.
     */
    @Override
    public final int hashCode() {
        return (((((
            Float.floatToIntBits(this.colorMergingTolerance) * 31 +
            Float.floatToIntBits(this.lightnessAddition)) * 31 +
            Float.floatToIntBits(this.cLeft)) * 31 +
            Float.floatToIntBits(this.cRight)) * 31 +
            Float.floatToIntBits(this.lLeft)) * 31 +
            Float.floatToIntBits(this.lRight)) * 31 +
            Float.floatToIntBits(this.strategyThreshold);
    }

    /**
     * The text starts with "Params(", not the class name, for example
     * Params(colorMergingTolerance=1.0, lightnessAddition=10.0, ...).
     */
    @Override
    public final String toString() {
        return StringBuilderUtils.build(
            StringBuilderUtils.newStringBuilder()
                .append("Params(")
                .append("colorMergingTolerance=").append(this.colorMergingTolerance)
                .append(", lightnessAddition=").append(this.lightnessAddition)
                .append(", cLeft=").append(this.cLeft)
                .append(", cRight=").append(this.cRight)
                .append(", lLeft=").append(this.lLeft)
                .append(", lRight=").append(this.lRight)
                .append(", strategyThreshold=").append(this.strategyThreshold)
                .append(')')
        );
    }
}
