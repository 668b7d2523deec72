/*
 * Immutable value holding a fling's initial velocity, distance and duration, with field-by-field
 * equality, hashing and a text form.
 */
package app.ui;

public final class FlingInfo {

    @Override
    public String toString() {
        // Text is built in a builder from StringBuilderPool and read out with toStringAndRecycle,
        // e.g. FlingInfo(initialVelocity=1.5, distance=20.0, duration=300).
        StringBuilder sb = StringBuilderPool.newStringBuilder();
        sb.append("FlingInfo(");
        sb.append("initialVelocity=").append(this.initialVelocity).append(", ");
        sb.append("distance=").append(this.distance).append(", ");
        sb.append("duration=").append(this.duration);
        sb.append(')');
        return StringBuilderPool.toStringAndRecycle(sb);
    }

    @Override
    public int hashCode() {
        // Fields are chained with multiplier 31, floats through floatToIntBits and the long
        // through HashCodes.hashLong. This agrees with equals, which compares floats with
        // Float.compare, so NaN equals NaN while 0.0f and -0.0f differ.
        return (((Float.floatToIntBits(this.initialVelocity) * 31) + Float.floatToIntBits(this.distance)) * 31) + HashCodes.hashLong(this.duration);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FlingInfo) {
                FlingInfo flingInfo = (FlingInfo) obj;
                if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0 || Float.compare(this.distance, flingInfo.distance) != 0 || this.duration != flingInfo.duration) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    public final float initialVelocity;
    public final float distance;
    public final long duration;
}
