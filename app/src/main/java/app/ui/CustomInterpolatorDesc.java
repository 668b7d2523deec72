/*
 * Holds the two control points of a cubic timing curve. The no-argument constructor fixes them at
 * (0.85, 0) and (1, 1). PathAnimator copies them into a CustomCubicInterpolator for any segment
 * whose interpolation is CUSTOM_CUBIC. equals and hashCode cover all four floats, so two instances
 * with the same points compare equal.
 */
package app.ui;

public final class CustomInterpolatorDesc {
    public final float controlPoint1X;
    public final float controlPoint1Y;
    public final float controlPoint2X;
    public final float controlPoint2Y;

    public CustomInterpolatorDesc() {
        this.controlPoint1X = 0.85F;
        this.controlPoint1Y = 0.0F;
        this.controlPoint2X = 1.0F;
        this.controlPoint2Y = 1.0F;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomInterpolatorDesc)) {
            return false;
        }
        CustomInterpolatorDesc custominterpolatordesc = (CustomInterpolatorDesc) obj;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // agrees with the floatToIntBits values that hashCode folds.
        if (Float.compare(this.controlPoint1X, custominterpolatordesc.controlPoint1X) != 0) {
            return false;
        }
        if (Float.compare(this.controlPoint1Y, custominterpolatordesc.controlPoint1Y) != 0) {
            return false;
        }
        if (Float.compare(this.controlPoint2X, custominterpolatordesc.controlPoint2X) != 0) {
            return false;
        }
        return Float.compare(this.controlPoint2Y, custominterpolatordesc.controlPoint2Y) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the raw bits of the four floats in declaration order with multiplier 31, so equal
        // instances always hash alike.
        return ((((Float.floatToIntBits(this.controlPoint1X) * 31) + Float.floatToIntBits(this.controlPoint1Y)) * 31)
                + Float.floatToIntBits(this.controlPoint2X)) * 31
                + Float.floatToIntBits(this.controlPoint2Y);
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("CustomInterpolatorDesc(");
        // The printed labels carry a customTimeInterpolator prefix that the field names do not
        // have, so log text and field names differ.
        newBuilder.append("customTimeInterpolatorControlPoint1X=");
        newBuilder.append(this.controlPoint1X);
        newBuilder.append(", customTimeInterpolatorControlPoint1Y=");
        newBuilder.append(this.controlPoint1Y);
        newBuilder.append(", customTimeInterpolatorControlPoint2X=");
        newBuilder.append(this.controlPoint2X);
        newBuilder.append(", customTimeInterpolatorControlPoint2Y=");
        newBuilder.append(this.controlPoint2Y);
        newBuilder.append(')');
        return StringBuilderUtils.buildString(newBuilder);
    }
}
