/*
 * MotionSpec for a rotation about the Y axis from a start angle to an end angle, with value
 * equality over both floats.
 */
package app.ui;

public final class RotationYState implements MotionSpec {
    public final float startAngle;
    public final float endAngle;

    public RotationYState(float startAngle, float endAngle) {
        this.startAngle = startAngle;
        this.endAngle = endAngle;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RotationYState)) return false;
        RotationYState that = (RotationYState) other;
        // Float.compare is used on both angles, so NaN equals NaN and 0.0f does not equal -0.0f.
        if (Float.compare(this.startAngle, that.startAngle) != 0) return false;
        return Float.compare(this.endAngle, that.endAngle) == 0;
    }

    public final int hashCode() {
        // The start angle is weighted by 31 and the end angle is added to it, so start 0.0f and
        // end 0.0f hash to 0, and reversing the angles usually gives a different hash.
        return (Float.floatToIntBits(this.startAngle) * 31)
             + Float.floatToIntBits(this.endAngle);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The text uses startRotationAngle and endRotationAngle rather than the field names.
        sb.append("RotationY(startRotationAngle=");
        sb.append(this.startAngle);
        sb.append(", ");
        sb.append("endRotationAngle=");
        sb.append(this.endAngle);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
