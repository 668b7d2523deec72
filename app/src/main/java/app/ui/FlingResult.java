/*
 * Immutable pair of floats returned by CubicBezierEasing.lookupFling. Equality compares each field
 * with Float.compare, so NaN equals NaN while 0.0f and -0.0f differ. hashCode combines the same
 * bits with multiplier 31, so equal objects hash alike.
 */
package app.ui;

public final class FlingResult {
    /**
     * Interpolated curve value at the queried progress; it is exactly 1 when progress is at or
     * beyond 1.
     */
    public final float distanceCoefficient;
    /**
     * Slope of the table segment containing the progress, per unit of progress; it is 0 at the end
     * of the range.
     */
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final int hashCode() {
        return (Float.floatToIntBits(this.distanceCoefficient) * 31) + Float.floatToIntBits(this.velocityCoefficient);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FlingResult)) {
            return false;
        }
        FlingResult other = (FlingResult) o;
        if (Float.compare(this.distanceCoefficient, other.distanceCoefficient) != 0) {
            return false;
        }
        return Float.compare(this.velocityCoefficient, other.velocityCoefficient) == 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append("FlingResult(distanceCoefficient=").append(this.distanceCoefficient).append(", velocityCoefficient=").append(this.velocityCoefficient).append(')'));
    }
}
