/*
 * MotionSpec for a rotation from a start angle to an end angle, held as two floats with value
 * equality.
 */
package app.ui;

public final class RotationState implements MotionSpec {
    public final float startAngle;
    public final float endAngle;

    public RotationState(float startAngle, float endAngle) {
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RotationState)) return false;
        RotationState that = (RotationState) other;
        // Both angles are compared with Float.compare, so NaN equals NaN and 0.0f differs from
        // -0.0f.
        if (Float.compare(this.startAngle, that.startAngle) != 0) return false;
        return Float.compare(this.endAngle, that.endAngle) == 0;
    }

    public final int hashCode() {
        // With a start of 0.0f, whose bits are 0, the hash is just the end angle's bit pattern;
        // because the order matters, swapping start and end usually changes the hash.
        return (Float.floatToIntBits(this.startAngle) * 31)
             + Float.floatToIntBits(this.endAngle);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The printed names are startRotationAngle and endRotationAngle, not the field names.
        sb.append("Rotation(startRotationAngle=");
        sb.append(this.startAngle);
        sb.append(", ");
        sb.append("endRotationAngle=");
        sb.append(this.endAngle);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
